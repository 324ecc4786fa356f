/*
 * Routes download events either to a single download screen or through a listener registry,
 * depending on the kind fixed at construction. With kind 0 the owner wraps the screen, and only
 * completion, error and progress do anything: they update status text, buttons and the progress
 * label, and completion also hands the downloaded package file to an installer. With any other
 * kind the owner is the registry. Each event then takes the registry lock, for some events posts a
 * status task to the background handler, and posts a task to the main handler for every live
 * registered dispatcher. It also prunes cleared weak references, updates group state and scans the
 * observers for that download id. Because listeners are held only through weak references, a
 * dispatcher with no other strong reference is dropped the next time any event walks the sets.
 */
package download.listener;

import tasks.ErrorNotifyTask;

import app.home.DownloadFragment;

import app.animation.AdapterHost;

import com.tonyodev.fetch2.Download;

import com.tonyodev.fetch2.Error;

import state.DownloadBlock;
import state.DownloadStatus;

import registry.ListenerRegistry;
import registry.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import notify.ListenerTask;
import notify.StatusNotifyTask;
import notify.BlocksNotifyTask;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class DownloadListenerDispatcher implements com.tonyodev.fetch2.FetchListener {
    /**
     * Holds an AdapterHost when kind is 0 and a ListenerRegistry otherwise. Each callback casts it
     * according to kind, so a mismatched pair fails with ClassCastException on the first event
     * that reaches the cast.
     */
    public final Object owner;
    // 0: owner holds the download screen; any other value: owner is the listener registry
    public final int kind;

    public void onAdded(Download download) {
        // Screen dispatchers ignore this event, and only registry dispatchers fan it out.
        if (kind == 0) return;

        // A null download is rejected with an exception before the lock is taken or anything is
        // posted.
        Intrinsics.checkNotNullParameter(download, "download");
        ListenerRegistry registry = (ListenerRegistry) owner;
        // Every read, prune and post below happens while holding registry.lock. As a result, tasks
        // from two events reach each handler in the order those events acquired the lock.
        synchronized (registry.lock) {
            // listeners maps keys to sets of weak references, and each set is walked in turn.
            Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
            while (iterator.hasNext()) {
                Iterator iterator2 = ((Set) iterator.next()).iterator();
                while (iterator2.hasNext()) {
                    // get() returns null once the referenced dispatcher has been collected.
                    DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                    // A cleared reference is removed through the iterator itself, because removing
                    // it from the set directly while iterating would make the next call to next()
                    // throw ConcurrentModificationException.
                    if (listener == null) {
                        iterator2.remove();
                    } else {
                        ((Handler) registry.mainHandler).post(new ListenerTask(listener, download, 2));
                    }
                }
            }
            // When any group listeners are registered, updateGroup applies the new status here and
            // the group sets are then walked. When there are none, the same group, download and
            // status go to postGroupUpdate instead.
            if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                int group = download.group;
                ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_ADDED);
                // This pass drops group-listener entries whose referent has been collected.
                Iterator iterator3 = ((LinkedHashMap) registry.groupListeners).values().iterator();
                while (iterator3.hasNext()) {
                    Iterator iterator4 = ((Set) iterator3.next()).iterator();
                    while (iterator4.hasNext()) {
                        WeakReference weakReference = (WeakReference) iterator4.next();
                        // live entries in these collections are rejected
                        if (weakReference.get() == null) {
                            iterator4.remove();
                        } else {
                            throw new ClassCastException();
                        }
                    }
                }
            } else {
                ((ViewModelProvider) registry.groupProvider).postGroupUpdate(download.group, download, DownloadStatus.DOWNLOAD_ADDED);
            }
            // Observers are looked up by download id. A download with no entry gets null from the
            // map and the scan is skipped.
            Iterable iterable = (List) ((LinkedHashMap) registry.observers).get(download.id);
            if (iterable != null) {
                Iterator observerIterator = iterable.iterator();
                while (observerIterator.hasNext()) {
                    WeakReference weakReference2 = (WeakReference) observerIterator.next();
                    if (weakReference2.get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
        }
    }

    /**
     * Follows the same fan-out as onAdded. The difference is that each live listener receives a
     * QueuedNotifyTask that also carries the waitingOnNetwork flag, and the group status is
     * DOWNLOAD_QUEUED.
     */
    public void onQueued(Download download, boolean waitingOnNetwork) {
        // Screen dispatchers ignore queueing.
        if (kind == 0) return;

        Intrinsics.checkNotNullParameter(download, "download");
        ListenerRegistry registry = (ListenerRegistry) owner;
        // The same lock as the other events, so a queued task cannot be posted between another
        // event's listener tasks.
        synchronized (registry.lock) {
            Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
            while (iterator.hasNext()) {
                Iterator iterator2 = ((Set) iterator.next()).iterator();
                while (iterator2.hasNext()) {
                    // Collected dispatchers are pruned here and live ones get a posted task, as in
                    // onAdded.
                    DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                    if (listener == null) {
                        iterator2.remove();
                    } else {
                        ((Handler) registry.mainHandler).post(new QueuedNotifyTask(listener, download, waitingOnNetwork));
                    }
                }
            }
            // Uses the same choice between updateGroup and postGroupUpdate as onAdded, with the
            // queued status.
            if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                int group = download.group;
                ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_QUEUED);
                Iterator iterator3 = ((LinkedHashMap) registry.groupListeners).values().iterator();
                while (iterator3.hasNext()) {
                    Iterator iterator4 = ((Set) iterator3.next()).iterator();
                    while (iterator4.hasNext()) {
                        WeakReference weakReference = (WeakReference) iterator4.next();
                        if (weakReference.get() == null) {
                            iterator4.remove();
                        } else {
                            throw new ClassCastException();
                        }
                    }
                }
            } else {
                ((ViewModelProvider) registry.groupProvider).postGroupUpdate(download.group, download, DownloadStatus.DOWNLOAD_QUEUED);
            }
            // Observers for this download id, if there are any, are scanned under the lock.
            Iterable iterable = (List) ((LinkedHashMap) registry.observers).get(download.id);
            if (iterable != null) {
                Iterator observerIterator = iterable.iterator();
                while (observerIterator.hasNext()) {
                    WeakReference weakReference2 = (WeakReference) observerIterator.next();
                    if (weakReference2.get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
        }
    }

    /**
     * Mirrors onAdded, using ListenerTask code 0 instead of 2 and the waiting-on-network group
     * status. The numeric code is the only thing that tells these two ListenerTask posts apart.
     */
    public void onWaitingOnNetwork(Download download) {
        // Screen dispatchers ignore this event.
        if (kind == 0) return;

        Intrinsics.checkNotNullParameter(download, "download");
        ListenerRegistry registry = (ListenerRegistry) owner;
        synchronized (registry.lock) {
            Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
            while (iterator.hasNext()) {
                Iterator iterator2 = ((Set) iterator.next()).iterator();
                while (iterator2.hasNext()) {
                    DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                    if (listener == null) {
                        iterator2.remove();
                    } else {
                        ((Handler) registry.mainHandler).post(new ListenerTask(listener, download, 0));
                    }
                }
            }
            // Group handling uses the DOWNLOAD_WAITING_ON_NETWORK status.
            if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                int group = download.group;
                ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_WAITING_ON_NETWORK);
                Iterator iterator3 = ((LinkedHashMap) registry.groupListeners).values().iterator();
                while (iterator3.hasNext()) {
                    Iterator iterator4 = ((Set) iterator3.next()).iterator();
                    while (iterator4.hasNext()) {
                        WeakReference weakReference = (WeakReference) iterator4.next();
                        if (weakReference.get() == null) {
                            iterator4.remove();
                        } else {
                            throw new ClassCastException();
                        }
                    }
                }
            } else {
                ((ViewModelProvider) registry.groupProvider).postGroupUpdate(download.group, download, DownloadStatus.DOWNLOAD_WAITING_ON_NETWORK);
            }
            Iterable iterable = (List) ((LinkedHashMap) registry.observers).get(download.id);
            if (iterable != null) {
                Iterator observerIterator = iterable.iterator();
                while (observerIterator.hasNext()) {
                    WeakReference weakReference2 = (WeakReference) observerIterator.next();
                    if (weakReference2.get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
        }
    }

    public void onCompleted(Download download) {
        // kind decides whether this completion updates the screen or is fanned out through the
        // registry.
        switch (kind) {
            case 0: // download screen
                // The host's target is cast to the download fragment. Android views may only be
                // changed on the thread that created them, so this branch relies on being called
                // on that thread.
                DownloadFragment fragment = (DownloadFragment) ((AdapterHost) owner).target;
                // A short toast appears before the views are switched to their finished state.
                Toast.makeText(fragment.getContext(), "Install", Toast.LENGTH_SHORT).show();
                // The flag is set before the view changes, so fragment code that reads it sees the
                // finished state.
                fragment.isDownloaded = true;
                ((TextView) fragment.binding.statusText).setText("Downloaded");
                ((Button) fragment.binding.installButton).setText("Install");
                ((Button) fragment.binding.installButton).setVisibility(View.VISIBLE);
                ((Button) fragment.binding.downloadButton).setVisibility(View.GONE);
                ((ProgressBar) fragment.binding.progressBar).setVisibility(View.GONE);
                ((TextView) fragment.binding.progressText).setVisibility(View.GONE);
                // Installation starts at once using a file with a fixed name in the app-specific
                // external files directory. getExternalFilesDir(null) can return null when that
                // storage is unavailable, and File with a null parent then resolves the name on
                // its own.
                fragment.installer.installApk(fragment.getContext(),
                    new File(fragment.getContext().getExternalFilesDir(null), "AppoloTv.apk"));
                return;
            default: // listener registry
                Intrinsics.checkNotNullParameter(download, "download");
                ListenerRegistry registry = (ListenerRegistry) owner;
                // The registry branch posts a StatusNotifyTask to the background handler before
                // any main-thread listener task. Completion uses code 1, error 0, progress 2 and
                // start 3.
                synchronized (registry.lock) {
                    ((Handler) registry.backgroundHandler).post(new StatusNotifyTask(registry, download, 1));
                    Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
                    while (iterator.hasNext()) {
                        Iterator iterator2 = ((Set) iterator.next()).iterator();
                        while (iterator2.hasNext()) {
                            // Each live dispatcher gets ListenerTask code 1 on the main handler,
                            // and collected ones are removed.
                            DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                            if (listener == null) {
                                iterator2.remove();
                            } else {
                                ((Handler) registry.mainHandler).post(new ListenerTask(listener, download, 1));
                            }
                        }
                    }
                    // Group state moves to DOWNLOAD_COMPLETED, either directly or through
                    // postGroupUpdate, as in the other events.
                    if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                        int group = download.group;
                        ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_COMPLETED);
                        Iterator iterator3 = ((LinkedHashMap) registry.groupListeners).values().iterator();
                        while (iterator3.hasNext()) {
                            Iterator iterator4 = ((Set) iterator3.next()).iterator();
                            while (iterator4.hasNext()) {
                                WeakReference weakReference = (WeakReference) iterator4.next();
                                if (weakReference.get() == null) {
                                    iterator4.remove();
                                } else {
                                    throw new ClassCastException();
                                }
                            }
                        }
                    } else {
                        ((ViewModelProvider) registry.groupProvider).postGroupUpdate(download.group, download, DownloadStatus.DOWNLOAD_COMPLETED);
                    }
                    // Observers for the completed download's id are scanned last, still under the
                    // lock.
                    Iterable iterable = (List) ((LinkedHashMap) registry.observers).get(download.id);
                    if (iterable != null) {
                        Iterator observerIterator = iterable.iterator();
                        while (observerIterator.hasNext()) {
                            WeakReference weakReference2 = (WeakReference) observerIterator.next();
                            if (weakReference2.get() != null) {
                                throw new ClassCastException();
                            }
                        }
                    }
                }
                return;
        }
    }

    public void onError(Download download, Error downloadError, Exception exception) {
        switch (kind) {
            case 0: // download screen
                // getMessage may return null, and string concatenation then shows the text "null"
                // after the prefix.
                String error = exception.getMessage();
                Toast.makeText(((DownloadFragment) ((AdapterHost) owner).target).getContext(), "Error: " + error, Toast.LENGTH_SHORT).show();
                return;
            default: // listener registry
                Intrinsics.checkNotNullParameter(download, "download");
                // Both the download and the error must be non-null. The exception is not checked
                // and is passed through as-is.
                Intrinsics.checkNotNullParameter(downloadError, "error");
                ListenerRegistry registry = (ListenerRegistry) owner;
                // The background status task with code 0 is posted first, then the listener tasks,
                // all under the lock.
                synchronized (registry.lock) {
                    ((Handler) registry.backgroundHandler).post(new StatusNotifyTask(registry, download, 0));
                    Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
                    while (iterator.hasNext()) {
                        Iterator iterator2 = ((Set) iterator.next()).iterator();
                        while (iterator2.hasNext()) {
                            // Each live listener gets an ErrorNotifyTask holding the download, the
                            // error and the exception, with a fixed trailing argument of 6.
                            DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                            if (listener == null) {
                                iterator2.remove();
                            } else {
                                ((Handler) registry.mainHandler).post(new ErrorNotifyTask(listener, download, downloadError, exception, 6));
                            }
                        }
                    }
                    // Group state moves to DOWNLOAD_ERROR by whichever path applies.
                    if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                        int group = download.group;
                        ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_ERROR);
                        Iterator iterator3 = ((LinkedHashMap) registry.groupListeners).values().iterator();
                        while (iterator3.hasNext()) {
                            Iterator iterator4 = ((Set) iterator3.next()).iterator();
                            while (iterator4.hasNext()) {
                                WeakReference weakReference = (WeakReference) iterator4.next();
                                if (weakReference.get() == null) {
                                    iterator4.remove();
                                } else {
                                    throw new ClassCastException();
                                }
                            }
                        }
                    } else {
                        ((ViewModelProvider) registry.groupProvider).postGroupUpdate(download.group, download, DownloadStatus.DOWNLOAD_ERROR);
                    }
                    // Observers keyed by this download id are scanned after the group update.
                    Iterable iterable = (List) ((LinkedHashMap) registry.observers).get(download.id);
                    if (iterable != null) {
                        Iterator observerIterator = iterable.iterator();
                        while (observerIterator.hasNext()) {
                            WeakReference weakReference2 = (WeakReference) observerIterator.next();
                            if (weakReference2.get() != null) {
                                throw new ClassCastException();
                            }
                        }
                    }
                }
                return;
        }
    }

    public void onProgress(Download download, long etaMillis, long bytesPerSecond) {
        switch (kind) {
            case 0: // download screen
                long downloaded = download.downloaded;
                long total = download.total;
                // A total below 1 gives -1, shown as "-1%". A download below 1 gives 0, and a
                // download at or above the total gives 100. Otherwise the ratio is multiplied by
                // 100 and truncated, so 250 of 1000 gives 25 and 999 of 1000 gives 99.
                int progress = total < 1 ? -1 : downloaded < 1 ? 0 : downloaded >= total ? 100 : (int) ((((double) downloaded) / ((double) total)) * 100.0d);
                ((TextView) ((DownloadFragment) ((AdapterHost) owner).target).binding.progressText).setText(progress + "%");
                return;
            default: // listener registry
                Intrinsics.checkNotNullParameter(download, "download");
                ListenerRegistry registry = (ListenerRegistry) owner;
                // Progress posts a background status task with code 2 before notifying listeners.
                synchronized (registry.lock) {
                    ((Handler) registry.backgroundHandler).post(new StatusNotifyTask(registry, download, 2));
                    Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
                    while (iterator.hasNext()) {
                        Iterator iterator2 = ((Set) iterator.next()).iterator();
                        while (iterator2.hasNext()) {
                            // The lambda captures this iteration's listener, the download and both
                            // rates, so each posted runnable calls back the dispatcher it was
                            // built for on the main thread.
                            DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                            if (listener == null) {
                                iterator2.remove();
                            } else {
                                ((Handler) registry.mainHandler).post(() -> { listener.onProgress(download, etaMillis, bytesPerSecond); });
                            }
                        }
                    }
                    // Group state moves to DOWNLOAD_PROGRESS_CHANGED, either directly or through
                    // postGroupUpdate.
                    if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                        int group = download.group;
                        ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_PROGRESS_CHANGED);
                        Iterator groupIterator = ((LinkedHashMap) registry.groupListeners).values().iterator();
                        while (groupIterator.hasNext()) {
                            Iterator referenceIterator = ((Set) groupIterator.next()).iterator();
                            while (referenceIterator.hasNext()) {
                                WeakReference weakReference = (WeakReference) referenceIterator.next();
                                if (weakReference.get() == null) {
                                    referenceIterator.remove();
                                } else {
                                    throw new ClassCastException();
                                }
                            }
                        }
                    } else {
                        ((ViewModelProvider) registry.groupProvider).postGroupUpdate(download.group, download, DownloadStatus.DOWNLOAD_PROGRESS_CHANGED);
                    }
                    // Observers for this download id are scanned after the group update.
                    Iterable iterable = (List) ((LinkedHashMap) registry.observers).get(download.id);
                    if (iterable != null) {
                        Iterator observerIterator = iterable.iterator();
                        while (observerIterator.hasNext()) {
                            WeakReference weakReference2 = (WeakReference) observerIterator.next();
                            if (weakReference2.get() != null) {
                                throw new ClassCastException();
                            }
                        }
                    }
                }
                return;
        }
    }

    private void onPauseChanged(Download download, boolean paused) {
    }

    private void onCancelled(Download download) {
    }

    private void onRemoved(Download download) {
    }

    private void onBlockChanged(Download download, DownloadBlock downloadBlock, int totalBlocks) {
    }

    private void onBlocksAssigned(Download download, List list, int totalBlocks) {
    }

    /**
     * A start event carries the block list and the block count. Each live listener gets a
     * BlocksNotifyTask holding both, after a background status task with code 3.
     */
    public void onStarted(Download download, List list, int totalBlocks) {
        // Screen dispatchers ignore start events.
        if (kind == 0) return;

        Intrinsics.checkNotNullParameter(download, "download");
        ListenerRegistry registry = (ListenerRegistry) owner;
        synchronized (registry.lock) {
            ((Handler) registry.backgroundHandler).post(new StatusNotifyTask(registry, download, 3));
            Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
            while (iterator.hasNext()) {
                Iterator iterator2 = ((Set) iterator.next()).iterator();
                while (iterator2.hasNext()) {
                    DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                    if (listener == null) {
                        iterator2.remove();
                    } else {
                        ((Handler) registry.mainHandler).post(new BlocksNotifyTask(listener, download, list, totalBlocks));
                    }
                }
            }
            // Group state moves to DOWNLOAD_STARTED, either directly or through postGroupUpdate.
            if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                int group = download.group;
                ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_STARTED);
                Iterator iterator3 = ((LinkedHashMap) registry.groupListeners).values().iterator();
                while (iterator3.hasNext()) {
                    Iterator iterator4 = ((Set) iterator3.next()).iterator();
                    while (iterator4.hasNext()) {
                        WeakReference weakReference = (WeakReference) iterator4.next();
                        if (weakReference.get() == null) {
                            iterator4.remove();
                        } else {
                            throw new ClassCastException();
                        }
                    }
                }
            } else {
                ((ViewModelProvider) registry.groupProvider).postGroupUpdate(download.group, download, DownloadStatus.DOWNLOAD_STARTED);
            }
            Iterable iterable = (List) ((LinkedHashMap) registry.observers).get(download.id);
            if (iterable != null) {
                Iterator observerIterator = iterable.iterator();
                while (observerIterator.hasNext()) {
                    WeakReference weakReference2 = (WeakReference) observerIterator.next();
                    if (weakReference2.get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
        }
    }

    /**
     * Unlike the other events, live listeners are called directly on the current thread while the
     * lock is held, and nothing is posted to a handler. No status task is sent. With no group
     * listeners nothing group-related happens, and observers are not consulted.
     */
    public void onBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {
        switch (kind) {
            case 0: // download screen
                return;
            default: // listener registry
                Intrinsics.checkNotNullParameter(download, "download");
                // The block is checked along with the download, because both are forwarded as-is
                // to every listener.
                Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
                ListenerRegistry registry = (ListenerRegistry) owner;
                synchronized (registry.lock) {
                    Iterator iterator = ((LinkedHashMap) registry.listeners).values().iterator();
                    while (iterator.hasNext()) {
                        Iterator iterator2 = ((Set) iterator.next()).iterator();
                        while (iterator2.hasNext()) {
                            DownloadListenerDispatcher listener = (DownloadListenerDispatcher) ((WeakReference) iterator2.next()).get();
                            if (listener == null) {
                                iterator2.remove();
                            } else {
                                // The call is synchronous, so each listener finishes before the
                                // next one is reached. A registered dispatcher of kind 0 returns
                                // at once.
                                listener.onBlockUpdated(download, downloadBlock, totalBlocks);
                            }
                        }
                    }
                    // The group status is applied only when group listeners exist, and there is no
                    // fallback through postGroupUpdate.
                    if (!((LinkedHashMap) registry.groupListeners).isEmpty()) {
                        int group = download.group;
                        ((ViewModelProvider) registry.groupProvider).updateGroup(group, download, DownloadStatus.DOWNLOAD_BLOCK_UPDATED);
                        Iterator groupIterator = ((LinkedHashMap) registry.groupListeners).values().iterator();
                        while (groupIterator.hasNext()) {
                            Iterator referenceIterator = ((Set) groupIterator.next()).iterator();
                            while (referenceIterator.hasNext()) {
                                WeakReference weakReference = (WeakReference) referenceIterator.next();
                                if (weakReference.get() == null) {
                                    referenceIterator.remove();
                                } else {
                                    throw new ClassCastException();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Neither argument is validated. kind and owner must match as described for owner, and only
     * the casts made when events arrive enforce this.
     */
    public DownloadListenerDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
