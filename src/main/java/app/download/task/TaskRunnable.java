/*
 * Runs one of many small jobs chosen by kind, casting target and payload to whatever that branch
 * expects. Kinds 0 to 15 each have their own case, and every other value takes the default
 * network-type branch. The branches forward player counters and setting changes, swap video
 * surfaces, upload reports, convert downloads to requests, complete jobs and tasks, and detect the
 * network type. Kinds 6 and 7 hand off to startDownload, which runs a whole download, and
 * downloadSlice, which streams one byte range into shared output and persists its progress. Each
 * run executes on the calling thread and keeps no state beyond its three final fields.
 */
package app.download.task;

import analytics.AnalyticsCollector;
import analytics.EventTime;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Surface;

import api.ResultCallback;

import app.player.internal.ConditionVariable;
import app.player.internal.PlayerView;
import app.tv.TvChannelsFragment;

import async.TaskCompletion;

import audio.AudioManagerHolder;

import collections.IterableUtils;
import collections.ListUtils;
import collections.MapUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.A1_2;

import compute.Job;

import core.CodedException;
import core.ComponentListener;
import core.CounterSet;
import core.IntValueEvent;
import core.MultiTask;
import core.PlayerComponentListener;
import core.PlayerImpl;

import delivery.ResultDelivery;

import dispatch.HandlerHolder;

import engine.Extras;
import engine.ServerResponse;
import engine.SliceInfo;
import engine.SliceProgress;

import events.WebViewWrapper;

import intents.IntentHandler;

import listeners.DownloadDelegate;
import listeners.Notifier;

import model.Download;
import model.ValueHolder;

import output.SliceOutput;

import priority.SendPriority;

import receivers.ReceiverCallback;

import reporting.ReportSender;

import requests.DownloadRequest;
import requests.ErrorCode;

import source.Item;
import source.ResultHandler;

import store.ListenerProvider;

import tasks.TaggedTask;

import transfer.DownloadManager;
import transfer.FileDownloader;
import transfer.SliceDownloader;

import transport.SendContext;
import transport.TransportHub;

import updates.InfoUpdater;

import util.DisplayInfoListener;
import util.NetworkTypeObserver;
import util.Platform;

import video.SurfaceHost;

import work.SerialTaskExecutor;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; negative values and values above 15 take the default branch.
     */
    public final int kind;
    /**
     * The type needed here, and for payload, depends on kind, and a mismatched pair throws
     * ClassCastException at the branch's first cast.
     */
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    WebViewWrapper dispatcher = (WebViewWrapper) target;
                    CounterSet counters = (CounterSet) payload;
                    // Synchronizes with writers of the counters.
                    synchronized (counters) {
                    }
                    PlaybackEventListener listener = (PlaybackEventListener) dispatcher.target;
                    int sdkInt = Platform.sdkInt;
                    AnalyticsCollector collector = ((ComponentListener) listener).player.analyticsCollector;
                    // The event time is taken for the period the collector tracks as playing. The
                    // same counters object then travels with event 1020 inside a MultiTask of kind
                    // 8.
                    EventTime eventTime = collector.eventTimeFor((Item) collector.periodTracker.playingPeriodId);
                    collector.sendEvent(eventTime, 1020, new MultiTask(eventTime, counters, 8));
                    return;
                }
            case 1:
                {
                    SurfaceHost host = (SurfaceHost) target;
                    SurfaceTexture oldTexture = host.surfaceTexture;
                    Surface oldSurface = host.surface;
                    SurfaceTexture texture = (SurfaceTexture) payload;
                    // Every registered player is switched to the new surface before the old
                    // texture and surface are released, so none keeps a released surface as its
                    // output. Iterating the copy-on-write list lets listeners be added or removed
                    // meanwhile without a ConcurrentModificationException.
                    Surface surface = new Surface(texture);
                    host.surfaceTexture = texture;
                    host.surface = surface;
                    for (ComponentListener listener : (CopyOnWriteArrayList<ComponentListener>) host.listeners) {
                        listener.player.setVideoOutput(surface);
                    }
                    // On the first swap either old value may be null, and only non-null ones are
                    // released.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            // The accumulated text is turned into a String once and parsed by the fragment.
            case 2:
                ((TvChannelsFragment) target).parseChannels(((StringBuilder) payload).toString());
                return;
            case 3:
                {
                    ReportSender sender = (ReportSender) target;
                    sender.getClass();
                    // Any upload failure is swallowed so that the latch is counted down on every
                    // path. A thread awaiting the latch is released whether or not the
                    // HIGHEST-priority upload worked.
                    try {
                        ValueHolder holder = sender.transportHolder;
                        SendPriority priority = SendPriority.HIGHEST;
                        SendContext context = ((SendContext) holder.content).withPriority(priority);
                        TransportHub.getInstance().uploader.upload(context, 1);
                    } catch (Exception ex) {
                    }
                    ((CountDownLatch) payload).countDown();
                    return;
                }
            case 4:
                {
                    PlayerView task = (PlayerView) target;
                    Drawable drawable = (Drawable) payload;
                    // The drawable is applied first and started afterwards only if it is
                    // Animatable; other drawables stay static.
                    task.update(drawable, true);
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).start();
                    }
                    return;
                }
            case 5:
                {
                    androidx.fragment.app.FragmentActivity fragmentHost = (androidx.fragment.app.FragmentActivity) target;
                    androidx.activity.OnBackPressedDispatcher dispatcher = (androidx.activity.OnBackPressedDispatcher) payload;
                    int unused = androidx.activity.l_2.N;
                    // The observer, built from the dispatcher and the activity, is added to the
                    // activity's lifecycle, which then delivers its state changes to it.
                    androidx.activity.g_2 observer = new androidx.activity.g_2(dispatcher, fragmentHost);
                    fragmentHost.getLifecycle().addObserver(observer);
                    return;
                }
            case 6:
                // Runs a whole download on this thread; see startDownload.
                startDownload();
                return;
            case 7:
                // Streams one byte range on this thread; see downloadSlice.
                downloadSlice();
                return;
            case 8:
                {
                    ResultHandler handler = (ResultHandler) target;
                    // Each element is a Pair whose first value is a Download and whose second is
                    // an error code, which is carried through unchanged.
                    ArrayList downloads = (ArrayList) payload;
                    int capacity = IterableUtils.sizeOrDefault(downloads, 10);
                    ArrayList results = new ArrayList<>(capacity);
                    for (Pair pair : (ArrayList<Pair>) downloads) {
                        Download download = (Download) pair.getFirst();
                        // Each Download is copied field by field into a fresh DownloadRequest, and
                        // the extras are rebuilt from download.extras.values.
                        DownloadRequest request = new DownloadRequest(download.url, download.file);
                        request.group = download.group;
                        request.headers.putAll(download.headers);
                        request.networkType = download.networkType;
                        request.priority = download.priority;
                        request.enqueueAction = download.enqueueAction;
                        request.identifier = download.identifier;
                        request.tag = download.tag;
                        Map values = MapUtils.toMutableMap(download.extras.values);
                        request.extras = new Extras(values);
                        int maxAttempts = download.maxAttempts;
                        // A negative maxAttempts throws before any callback is posted, abandoning
                        // the whole batch; zero is accepted.
                        if (maxAttempts < 0) {
                            throw new IllegalArgumentException("The maximum number of attempts has to be greater than -1");
                        }
                        request.maxAttempts = maxAttempts;
                        results.add(new Pair(request, pair.getSecond()));
                    }
                    List resultList = results;
                    boolean empty = resultList.isEmpty();
                    ResultCallback errorCallback = (ResultCallback) handler.errorCallback;
                    HandlerHolder handlerHolder = (HandlerHolder) handler.handlerHolder;
                    // Only the first converted pair is delivered, and both callbacks are posted on
                    // the holder's Handler. It goes to errorCallback when its code is not
                    // ErrorCode.NONE and to resultCallback otherwise. An empty input instead posts
                    // a DeferredCall to errorCallback.
                    if (!empty) {
                        Pair first = (Pair) ListUtils.first(resultList);
                        if (first.getSecond() != ErrorCode.NONE) {
                            ((Handler) handlerHolder.handler).post(new ResultDelivery(errorCallback, first, 0));
                        } else {
                            Handler mainHandler = (Handler) handlerHolder.handler;
                            ResultCallback resultCallback = (ResultCallback) handler.resultCallback;
                            mainHandler.post(new ResultDelivery(resultCallback, first, 1));
                        }
                    } else {
                        ((Handler) handlerHolder.handler).post(new DeferredCall(1, errorCallback));
                    }
                    return;
                }
            case 9:
                {
                    Runnable task = (Runnable) payload;
                    SerialTaskExecutor queue = (SerialTaskExecutor) target;
                    queue.getClass();
                    // The finally block schedules the next queued task even when this one throws,
                    // so a single failure cannot stall the serial executor. The exception still
                    // propagates out of run.
                    try {
                        task.run();
                    } finally {
                        queue.scheduleNext();
                    }
                    return;
                }
            // Reports the job finished with wantsReschedule false, so the scheduler does not retry
            // it.
            case 10:
                {
                    int unused = JobInfoSchedulerService.u;
                    ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                    return;
                }
            // The AudioManager is stored before the condition opens, so a thread blocked on it
            // finds the static field already set once released.
            case 11:
                {
                    AudioManagerHolder.audioManager = (AudioManager) ((Context) target).getSystemService("audio");
                    ((ConditionVariable) payload).open();
                    return;
                }
            case 12:
                ((IntentHandler) target).handleIntent((Intent) payload);
                return;
            case 13:
                {
                    TaskCompletion completion = (TaskCompletion) payload;
                    Job job = (Job) target;
                    // The result of job.call() goes to setResult, and an exception from either
                    // call is handed to the completion's task instead.
                    try {
                        completion.setResult(job.call());
                    } catch (Exception ex) {
                        completion.task.setException(ex);
                    }
                    return;
                }
            case 14:
                {
                    ValueHolder holder = (ValueHolder) target;
                    Object newValue = payload;
                    // The holder is updated before the comparison, so it keeps the new value even
                    // when nothing is sent. Unequal values must both be Integers or the casts
                    // below throw.
                    Object oldValue = holder.value;
                    holder.value = newValue;
                    if (!oldValue.equals(newValue)) {
                        PlayerComponentListener listener = (PlayerComponentListener) holder.listener;
                        ((Integer) oldValue).getClass();
                        Integer integer = (Integer) newValue;
                        int intValue = integer;
                        PlayerImpl player = listener.player;
                        // After the application-thread check, the same Integer is passed with
                        // message 10 to targets 1 and 2 and is then queued as event 21.
                        player.verifyApplicationThread();
                        player.sendRendererMessage(1, 10, integer);
                        player.sendRendererMessage(2, 10, integer);
                        IntValueEvent event = new IntValueEvent(intValue, 1);
                        player.listeners.queueEvent(21, event);
                    }
                    return;
                }
            case 15:
                {
                    NetworkTypeObserver observer = (NetworkTypeObserver) target;
                    observer.getClass();
                    // Connectivity-change broadcasts are routed to a ReceiverCallback of kind 5
                    // that holds the observer, registered on the payload Context.
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    ReceiverCallback receiver = new ReceiverCallback(5, observer);
                    ((Context) payload).registerReceiver(receiver, filter);
                    return;
                }
            default:
                {
                    // Default branch: target is a ReceiverCallback whose owner is the observer to
                    // update, and payload is the Context.
                    NetworkTypeObserver observer = (NetworkTypeObserver) ((ReceiverCallback) target).owner;
                    Context context = (Context) payload;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    // Maps the active connection to a network type code.
                    int networkType = 8;
                    // Labelled blocks carry the result. A break from resolved keeps networkType as
                    // set, while a break from unknown, a null ConnectivityManager or falling out
                    // of the subtype switch all end at networkType = 0. The starting 8 survives
                    // for any connected type not handled below.
                    resolved:
                    {
                        unknown:
                        {
                            if (connectivityManager != null) {
                                NetworkInfo activeNetworkInfo;
                                try {
                                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                } catch (SecurityException ex) {
                                    // Without permission to read the active network, the result is
                                    // 0.
                                    break unknown;
                                }
                                // No active network, or one that is not connected, gives 1.
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                    networkType = 1;
                                    break resolved;
                                }
                                int type = activeNetworkInfo.getType();
                                // Types 0, 4 and 5 skip these checks and are classified by subtype
                                // below; type 1 gives 2, 6 gives 5 and 9 gives 7.
                                if (type != 0) {
                                    if (type == 1) {
                                        networkType = 2;
                                        break resolved;
                                    }
                                    if (type != 4 && type != 5) {
                                        if (type != 6) {
                                            if (type != 9) {
                                                break resolved;
                                            }
                                            networkType = 7;
                                            break resolved;
                                        }
                                        networkType = 5;
                                        break resolved;
                                    }
                                }
                                // Traced values: subtype 2 gives 3, 13 gives 5 and 18 gives 2,
                                // while unlisted subtypes such as 0 or 16 give 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break resolved;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break resolved;
                                    case 13:
                                        networkType = 5;
                                        break resolved;
                                    case 18:
                                        networkType = 2;
                                        break resolved;
                                    // Subtype 20 gives 9 only on API 29 and up. On older releases
                                    // the plain break leaves the switch and falls through to
                                    // networkType = 0.
                                    case 20:
                                        if (Platform.sdkInt >= 29) {
                                            networkType = 9;
                                            break resolved;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break resolved;
                                }
                            }
                        }
                        networkType = 0;
                    }
                    // On API 31 and up a result of 5 is not reported directly. A
                    // DisplayInfoListener is registered on the observer's executor and then
                    // unregistered, and updateNetworkType(5) is called only if that throws.
                    if (Platform.sdkInt >= 31 && networkType == 5) {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            DisplayInfoListener displayInfoListener = new DisplayInfoListener(observer);
                            telephonyManager.registerTelephonyCallback(observer.executor, displayInfoListener);
                            telephonyManager.unregisterTelephonyCallback(displayInfoListener);
                        } catch (RuntimeException ex) {
                            observer.updateNetworkType(5);
                        }
                    } else {
                        observer.updateNetworkType(networkType);
                    }
                    return;
                }
        }
    }

    /**
     * Creates a FileDownloader, registers it under the manager's lock and runs it outside the
     * lock. Afterwards it removes the download on every path and, when a notifier exists, posts a
     * TaggedTask to that notifier's executor.
     */
    private final void startDownload() {
        Download download = (Download) target;
        DownloadManager downloadManager = (DownloadManager) payload;
        try {
            // The thread name joins namespace and id with a dash, and a rename failure is
            // swallowed so it cannot stop the download.
            Thread.currentThread().setName(download.namespace + "-" + download.id);
        } catch (Exception ex) {
        }
        try {
            boolean taskInitiated;
            FileDownloader downloader = downloadManager.newFileDownloader(download);
            Object lock = downloadManager.lock;
            // The check and the three registrations happen under one lock, so another holder of it
            // never sees the downloader in activeDownloaders but not yet tracked. Setup and run
            // happen only when activeDownloaders already contains download.id; otherwise the new
            // downloader is never run.
            synchronized (lock) {
                if (downloadManager.activeDownloaders.containsKey(download.id)) {
                    InfoUpdater updater = (InfoUpdater) downloadManager.updaterRef.value;
                    ListenerProvider provider = downloadManager.listenerProvider;
                    downloader.setDelegate(new DownloadDelegate(provider, updater));
                    downloadManager.activeDownloaders.put(download.id, downloader);
                    downloadManager.downloaderTracker.register(download.id, downloader);
                    downloadManager.logger.debug("DownloadManager starting download " + download);
                    taskInitiated = true;
                } else {
                    taskInitiated = false;
                }
            }
            if (taskInitiated) {
                // run() executes outside the lock, so the manager's lock is not held for the
                // length of the transfer.
                downloader.run();
            }
            // scheduler.resume() is reached only when nothing above throws; the exception path
            // only logs.
            downloadManager.removeDownload(download);
            downloadManager.scheduler.resume();
        } catch (Exception ex) {
            downloadManager.logger.error("DownloadManager failed to start download " + download, ex);
        } finally {
            // This cleanup runs after exceptions too, so the download is removed and the notifier
            // still gets its task on failure.
            downloadManager.removeDownload(download);
            Notifier notifier = downloadManager.notifier;
            if (notifier != null) {
                notifier.executor.post(new TaggedTask(2, notifier, "LibGlobalFetchLib"));
            }
        }
    }

    /**
     * Downloads one byte range into the downloader's shared output. Progress is persisted to a
     * per-slice cache file and reported to the delegate at throttled intervals, and
     * onSliceFinished is called on every path.
     */
    private final void downloadSlice() {
        SliceDownloader downloader = (SliceDownloader) target;
        SliceInfo slice = (SliceInfo) payload;
        try {
            // For example, namespace ns, id 7 and position 2 give the name ns-7-Slice-2; a rename
            // failure is ignored.
            Thread.currentThread().setName(downloader.getDownload().namespace + "-" + downloader.getDownload().id + "-Slice-" + slice.position);
        } catch (Exception ex) {
        }
        // progress is a separate object sent to the delegate, and only its downloadedBytes changes
        // after this copy.
        SliceProgress progress = new SliceProgress();
        progress.downloadId = slice.downloadId;
        progress.position = slice.position;
        progress.downloadedBytes = slice.downloadedBytes;
        progress.startBytes = slice.startBytes;
        progress.endBytes = slice.endBytes;
        Download download = downloader.getDownload();
        long read = slice.startBytes;
        // The request is given startBytes + downloadedBytes as its first offset, so a slice with
        // startBytes 1000 and 200 bytes already done passes 1200, along with endBytes and position
        // + 1.
        ValueHolder request = android.support.v4.media.session.b_2.w(download, slice.downloadedBytes + read, slice.endBytes, null, slice.position + 1, 8);
        ServerResponse response = null;
        RandomAccessFile file = null;
        try {
            File cacheFile = A1_2.s(android.support.v4.media.session.b_2.r(slice.downloadId, slice.position, downloader.tempDir));
            // The cache file is opened before the request, so a file error skips the network call
            // and lands in the catch.
            file = new RandomAccessFile(cacheFile, "rw");
            response = downloader.client.execute(request, downloader.interruptMonitor);
            // When interrupted or terminated the method ends quietly. Otherwise a null response
            // throws empty_response_body and an unsuccessful one throws request_not_successful,
            // both caught below.
            if (downloader.terminated || downloader.interrupted || response == null || !response.successful) {
                if (response == null && !downloader.interrupted && !downloader.terminated) {
                    throw new CodedException("empty_response_body", 0);
                }
                if (response != null && !response.successful && !downloader.interrupted && !downloader.terminated) {
                    throw new CodedException("request_not_successful", 0);
                }
                if (!downloader.interrupted && !downloader.terminated) {
                    throw new CodedException("unknown", 0);
                }
            } else {
                downloader.client.onRequestStarted(request);
                byte[] bytes = new byte[8192];
                InputStream input = response.stream;
                // A null stream counts as end of input (-1), so the loop below writes nothing.
                int slicePart = input != null ? input.read(bytes, 0, 8192) : -1;
                long subsectionLength = slice.endBytes;
                // An endBytes below 1 is treated as 0, which makes contentLength zero or negative,
                // so a bounded slice writes nothing.
                if (subsectionLength < 1) {
                    subsectionLength = 0;
                }
                // contentLength is what remains of the slice; with startBytes 0, endBytes 10000
                // and nothing downloaded it is 10000.
                long contentLength = subsectionLength - (slice.startBytes + slice.downloadedBytes);
                long start = System.nanoTime();
                while (true) {
                    // The loop stops at end of stream or on interrupt or terminate. Unless
                    // unboundedLength is set, it also stops once nothing remains; unbounded slices
                    // read until the stream returns -1.
                    if (!downloader.unboundedLength && contentLength <= 0 || slicePart == -1 || downloader.interrupted || downloader.terminated) {
                        break;
                    }
                    int nextRead;
                    // Tracing the example: a first read of 8192 fits and leaves 1808. A next read
                    // of 8192 is cut to 1808, and nextRead -1 ends the loop after that write, for
                    // 10000 in total.
                    if (!downloader.unboundedLength && slicePart > contentLength) {
                        // Last chunk of the slice: write only what is left and stop afterwards.
                        slicePart = (int) contentLength;
                        nextRead = -1;
                    } else {
                        nextRead = slicePart;
                    }
                    long position = slice.startBytes + slice.downloadedBytes;
                    // Seek and write on the shared output happen under downloader.lock, so no
                    // other holder of that lock can move the position between them. The flags are
                    // rechecked inside so nothing is written after a stop is seen.
                    synchronized (downloader.lock) {
                        if (!downloader.interrupted && !downloader.terminated) {
                            SliceOutput contentSource = downloader.output;
                            if (contentSource != null) {
                                contentSource.seek(position);
                            }
                            SliceOutput dataSource = downloader.output;
                            if (dataSource != null) {
                                dataSource.write(slicePart, bytes);
                            }
                            if (!downloader.interrupted && !downloader.terminated) {
                                slice.downloadedBytes += slicePart;
                                // The cache file is truncated and rewritten with a single long, so
                                // after each output write it holds only the slice's latest
                                // downloadedBytes.
                                file.seek(0);
                                file.setLength(0);
                                file.writeLong(slice.downloadedBytes);
                                downloader.downloadedBytes += slicePart;
                            }
                            // Progress is reported only when A1_2.A accepts start, the current
                            // nanoTime and 2000. start is then reset whether or not a delegate was
                            // called.
                            if (A1_2.A(start, System.nanoTime(), 2000)) {
                                if (!downloader.interrupted && !downloader.terminated) {
                                    progress.downloadedBytes = slice.downloadedBytes;
                                    DownloadDelegate downloadListener = downloader.delegate;
                                    if (downloadListener != null) {
                                        downloadListener.onProgress(downloader.getDownload(), progress, downloader.progressContext);
                                    }
                                }
                                start = System.nanoTime();
                            }
                        }
                    }
                    // While still running, a nextRead of -1 ends the loop; otherwise the next
                    // chunk is read and contentLength is recomputed from the updated
                    // downloadedBytes. Once stopped, slicePart just takes nextRead and the flag
                    // check exits.
                    if (!downloader.interrupted && !downloader.terminated) {
                        slicePart = nextRead;
                        if (slicePart != -1) {
                            InputStream nextInput = response.stream;
                            slicePart = nextInput != null ? nextInput.read(bytes, 0, 8192) : -1;
                            if (!downloader.unboundedLength) {
                                contentLength = subsectionLength - (slice.startBytes + slice.downloadedBytes);
                            }
                        }
                    } else {
                        slicePart = nextRead;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, including the coded errors above, is logged and stored in
            // downloader.error rather than rethrown.
            downloader.logger.error("FileDownloader downloads slice " + slice, ex);
            downloader.error = ex;
        } finally {
            // Disconnect and close failures are swallowed so that onSliceFinished is always
            // reached.
            if (response != null) {
                try {
                    downloader.client.disconnect(response);
                } catch (Exception ex) {
                    downloader.logger.getClass();
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (Exception ex) {
                    downloader.logger.getClass();
                }
            }
            downloader.onSliceFinished();
        }
    }
}
