/*
 * A Runnable that dispatches on kind to one of thirty actions on a single target object, which
 * each branch casts to its own type: player and audio-session work, analytics, DRM session
 * release, codec flush bookkeeping, surface teardown, activity restarts, UI updates for splash and
 * home screens, database reads posted back to the main looper, key/value flushing, emoji font
 * loading and lifecycle dispatch. Kinds 0 to 28 have their own cases and any other value reaches
 * the default branch. Pairing a kind with a target of the wrong type fails with ClassCastException
 * when run.
 */
package app.player.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.Surface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.dalvorio.live.MainActivity;
import com.dalvorio.live.SplashActivity;
import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.room.db.AppDatabase;
import com.dalvorio.live.room.db.MediaDao;
import com.dalvorio.live.tv.TvSplashActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class RunnableTask implements Runnable {
    /**
     * Picks the branch in run; values outside 0 to 28 all take the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its required type is fixed by kind.
     */
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Hands the key/value snapshot to the writer once it has been marked as changed.
    private final void flushPendingMap() {
        // Kind 20: secondary is cleared at the start of each run, primary holds the store together
        // with its changed mark, and tertiary supplies the writer and session id.
        CompositeHolder holder = (CompositeHolder) target;
        AtomicReference pending = (AtomicReference) holder.secondary;
        Map map = null;
        pending.set(null);
        // The mark is read and cleared in the same locked step that takes the snapshot, so one
        // marking yields at most one snapshot and a second run with no new changes writes nothing.
        synchronized (holder) {
            AtomicMarkableReference reference = (AtomicMarkableReference) holder.primary;
            if (reference.isMarked()) {
                map = ((keys.KeyValueStore) reference.getReference()).snapshot();
                reference.set((keys.KeyValueStore) reference.getReference(), false);
            }
        }
        // The write happens outside the lock using the snapshot, and holder.enabled is passed
        // through to the writer.
        if (map != null) {
            persistence.WriteTarget writeTarget = (persistence.WriteTarget) holder.tertiary;
            ((keys.KeyWriter) writeTarget.writer).write((String) writeTarget.sessionId, map, holder.enabled);
        }
    }

    // Fetches the emoji font, builds its metadata and reports the outcome to the loader's callback.
    private final void loadEmojiMetadata() {
        // Kind 27: the loader's lock is held only for short checks and callback reads, never while
        // fetching or parsing.
        androidx.emoji2.text.m_2 loader = (androidx.emoji2.text.m_2) target;
        synchronized (loader.x) {
            // With no callback set there is nobody to notify, so nothing is fetched.
            if (loader.B == null) {
                return;
            }
        }
        try {
            fontprovider.FontResult font = loader.d();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.x) {}
            }
            // Any non-zero result code aborts; the code goes into the exception message and
            // reaches the callback through the catch block. Example: a result of 1 fails with
            // "(1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            shared.EmojiMetadata metadata;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.u;
                fontprovider.FontResult[] fontResults = new fontprovider.FontResult[]{font};
                androidx.core.os.TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    // The typeface is built from the single fetched font with style 0; each trace
                    // section is closed in a finally block, so sections stay balanced when
                    // creation throws.
                    typeface = typefaces.TypefaceFactory.impl.create(context, fontResults, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file at the result's uri is memory-mapped; if the buffer or the
                // typeface is null, loading fails with "Unable to open file."
                MappedByteBuffer buffer = graphics.FileMapper.map(loader.u, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The metadata pairs the typeface with what is read from the mapped buffer.
                    metadata = new shared.EmojiMetadata(typeface, parsing.MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock at delivery time rather than reusing the
            // earlier check, and is skipped if null.
            synchronized (loader.x) {
                loading.LoadCallback callback = loader.B;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            // loader.a() is called after delivery on both the success and the failure path.
            loader.a();
        } catch (Throwable e) {
            synchronized (loader.x) {
                loading.LoadCallback callback = loader.B;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.a();
        }
    }

    @Override
    public final void run() {
        // Grid column count for the channel suggestions when the compact layout is off.
        int defaultColumns = 4;
        switch (kind) {
            case 0:
                CompositeHolder receiverHolder = (CompositeHolder) target;
                ((Context) receiverHolder.primary).unregisterReceiver((AudioNoisyReceiver) receiverHolder.secondary);
                return;
            case 1:
                // Audio output became noisy: stop playback if the receiver is still active.
                AudioNoisyReceiver noisyReceiver = (AudioNoisyReceiver) target;
                // host.enabled is read when the task runs, not when the broadcast arrived, so
                // disabling it in between drops the update.
                if (noisyReceiver.host.enabled) {
                    noisyReceiver.sink.owner.updatePlayState(3, false);
                }
                return;
            case 2:
                PlayerCore playerCore = (PlayerCore) target;
                // A new session id is generated through the platform audio manager and stored
                // before a kind-14 PairTask carrying it is posted to the session's handler.
                Integer sessionId = audio.AudioServices.audioManager(playerCore.context).generateAudioSessionId();
                session.AudioSessionState sessionState = playerCore.audioSession;
                sessionState.sessionId = sessionId;
                runnables.PairTask sessionTask = new runnables.PairTask(14, sessionState, sessionId);
                ((util.TaskHandler) sessionState.handler).post(sessionTask);
                return;
            case 3:
                analytics.EventCollector collector = (analytics.EventCollector) target;
                // Event 1028 is sent before the listener set is released, so listeners still
                // registered receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, new EventCall(27));
                collector.listeners.release();
                return;
            case 4:
                render.RenderWatchdog watchdog = (render.RenderWatchdog) target;
                // The renderer is reset once 300000 ms (five minutes) have been counted, and the
                // counter restarts at zero; at 299999 ms nothing happens.
                if (watchdog.elapsedMs >= 300000L) {
                    watchdog.renderer.reset();
                    watchdog.elapsedMs = 0L;
                }
                return;
            case 5:
                Activity activity = (Activity) target;
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 the plain recreate() is used directly.
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                // Older releases relaunch through the activity thread; any failure falls back to recreate().
                boolean relaunchViaThread = sdk == 26 || sdk == 27;
                Method relaunchMethod = compat.ActivityRestarter.relaunchMethod;
                // The reflective path needs a relaunch method on API 26 and 27, and at least one
                // of the two stop methods on every release below 28; otherwise it goes straight to
                // the plain recreate() at the end. Example: API 27 with no relaunch method skips
                // the reflective path.
                if ((!relaunchViaThread || relaunchMethod != null)
                        && (compat.ActivityRestarter.stopMethod != null || compat.ActivityRestarter.legacyStopMethod != null)) {
                    try {
                        // The activity's token and activity thread are read reflectively; if
                        // either is null the branch falls through to the plain recreate().
                        Object token = compat.ActivityRestarter.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = compat.ActivityRestarter.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                compat.RestartCallbacks lifecycleCallbacks = new compat.RestartCallbacks(activity);
                                // Callbacks tied to this activity are registered, and a
                                // CallbackTask given the token is posted to the main handler
                                // before the restart is triggered.
                                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                Handler mainHandler = compat.ActivityRestarter.mainHandler;
                                mainHandler.post(new callbacks.CallbackTask(1, lifecycleCallbacks, token));
                                try {
                                    if (relaunchViaThread) {
                                        Integer zero = 0;
                                        // The activity thread's relaunch method gets nine
                                        // arguments: the token, two nulls, 0, false, two nulls and
                                        // two more false values.
                                        Object[] arguments = new Object[9];
                                        arguments[0] = token;
                                        arguments[1] = null;
                                        arguments[2] = null;
                                        arguments[3] = zero;
                                        Boolean no = Boolean.FALSE;
                                        arguments[4] = no;
                                        arguments[5] = null;
                                        arguments[6] = null;
                                        arguments[7] = no;
                                        arguments[8] = no;
                                        relaunchMethod.invoke(activityThread, arguments);
                                    } else {
                                        // Below API 26 the registered callbacks still apply, but
                                        // the restart itself is recreate().
                                        activity.recreate();
                                    }
                                } finally {
                                    // A second CallbackTask with the application and the callbacks
                                    // is posted in finally, so it is queued even when the relaunch
                                    // throws.
                                    mainHandler.post(new callbacks.CallbackTask(2, application, lifecycleCallbacks));
                                }
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Fallback for every case where the reflective path is not taken or throws.
                activity.recreate();
                return;
            case 6:
                drm.SessionReference sessionReference = (drm.SessionReference) target;
                // Release runs once: the released flag makes later runs do nothing, and a null
                // session still counts as released and is removed from the manager's references.
                if (!sessionReference.released) {
                    drm.SessionImpl drmSession = sessionReference.session;
                    if (drmSession != null) {
                        drmSession.release(sessionReference.dispatcher);
                    }
                    sessionReference.manager.references.remove(sessionReference);
                    sessionReference.released = true;
                    return;
                }
                return;
            case 7:
                ((drm.DrmTask) target).complete(null);
                return;
            case 8:
                ((widgets.PendingRefresh) target).apply();
                return;
            case 9:
                ((controls.TimeBarScrubbing) target).d(false);
                return;
            case 10:
                ((controls.ControlsView) target).refresh();
                return;
            case 11:
                ((MainActivity) target).exitPending = false;
                return;
            case 12:
                SplashActivity splashActivity = (SplashActivity) target;
                // A failed splash load counts one more retry, clears the loading flag and swaps
                // the animation for the error layout.
                splashActivity.retryCount++;
                splashActivity.loading = false;
                ((LinearLayout) splashActivity.binding.errorLayout).setVisibility(0);
                ((LottieAnimationView) splashActivity.binding.loadingAnimation).setVisibility(8);
                return;
            case 13:
                mediacodec.CodecCallback codecCallback = (mediacodec.CodecCallback) target;
                synchronized (codecCallback.lock) {
                    if (codecCallback.shutdown) {
                        return;
                    }
                    // Each run, unless shut down, consumes one pending flush under the lock.
                    // Example: from 2 it drops to 1 and nothing happens; the next run reaches 0
                    // and flushes; a further run reaches -1 and fails with IllegalStateException.
                    long remaining = codecCallback.pendingFlushCount - 1;
                    codecCallback.pendingFlushCount = remaining;
                    if (remaining <= 0) {
                        if (remaining < 0) {
                            codecCallback.fail(new IllegalStateException());
                            return;
                        } else {
                            codecCallback.flush();
                            return;
                        }
                    }
                    return;
                }
            case 14:
                ((textrender.OverlayView) target).redraw();
                return;
            case 15:
                androidx.fragment.app.Fragment historyFragment = (app.home.FavouriteChannelsFragment) target;
                // Kind 15: the favourite channels are queried here and the list is posted to the
                // main looper as a MessageRunnable of kind 20 for the fragment.
                MediaDao historyDao = AppDatabase.getInstance(historyFragment.getContext()).mediaDao();
                List historyList = historyDao.getFavouriteChannels();
                new Handler(Looper.getMainLooper()).post(new MessageRunnable(20, historyFragment, historyList));
                return;
            case 16:
                androidx.fragment.app.Fragment favoritesFragment = (app.home.FavouriteEventsFragment) target;
                // Kind 16 does the same for favourite events, posting kind 21.
                MediaDao favoritesDao = AppDatabase.getInstance(favoritesFragment.getContext()).mediaDao();
                List favoritesList = favoritesDao.getFavouriteEvents();
                new Handler(Looper.getMainLooper()).post(new MessageRunnable(21, favoritesFragment, favoritesList));
                return;
            case 17:
                // Shows a random selection of items other than the current one.
                app.home.MoreFragment suggestionsFragment = (app.home.MoreFragment) target;
                ProApplication proApplication = suggestionsFragment.app;
                ArrayList channelItems = proApplication.channelList;
                // Event mode is used only when there is no channel list but there are events.
                if (channelItems == null && proApplication.events != null) {
                    suggestionsFragment.items.clear();
                    List contentItems = suggestionsFragment.app.events;
                    // Up to six random event positions are picked, and the event whose primary key
                    // matches the current id is dropped, so fewer than six may be shown.
                    HashSet contentIndices = app.home.MoreFragment.pickRandomIndices(contentItems.size(), 6);
                    String currentId = suggestionsFragment.app.currentId;
                    for (Integer index : (HashSet<Integer>) contentIndices) {
                        app.model.MatchInfo item = (app.model.MatchInfo) contentItems.get(index);
                        if (!item.primaryKey.equals(currentId)) {
                            suggestionsFragment.items.add(item);
                        }
                    }
                    if (suggestionsFragment.items.isEmpty()) {
                        ((RecyclerView) suggestionsFragment.binding.listView).setVisibility(8);
                        ((TextView) suggestionsFragment.binding.messageText).setVisibility(0);
                    } else {
                        app.ui.list.EventAdapter contentAdapter = suggestionsFragment.adapter;
                        // The adapter is created once, in suggestion mode with a vertical list;
                        // later runs only update it with the new items and configs.
                        if (contentAdapter == null) {
                            ProApplication currentApp = suggestionsFragment.app;
                            app.ui.list.EventAdapter newContentAdapter = new app.ui.list.EventAdapter(suggestionsFragment.requireContext(), null, suggestionsFragment.items, currentApp.primaryConfig, currentApp.secondaryConfig);
                            suggestionsFragment.adapter = newContentAdapter;
                            newContentAdapter.suggestionMode = true;
                            ((RecyclerView) suggestionsFragment.binding.listView).setAdapter(newContentAdapter);
                            ((RecyclerView) suggestionsFragment.binding.listView).setLayoutManager(new LinearLayoutManager(suggestionsFragment.requireContext()));
                        } else {
                            ArrayList contentSuggestions = suggestionsFragment.items;
                            ProApplication currentApp = suggestionsFragment.app;
                            contentAdapter.update(currentApp.primaryConfig, currentApp.secondaryConfig, contentSuggestions);
                        }
                        ((RecyclerView) suggestionsFragment.binding.listView).setVisibility(0);
                        ((TextView) suggestionsFragment.binding.messageText).setVisibility(8);
                    }
                } else {
                    // Here both lists are null, so the message is shown, the spinner hidden and
                    // nothing else changes.
                    if (channelItems == null) {
                        ((TextView) suggestionsFragment.binding.messageText).setVisibility(0);
                        ((ProgressBar) suggestionsFragment.binding.progressBar).setVisibility(8);
                        return;
                    }
                    suggestionsFragment.pending.clear();
                    // Channel mode draws 24 random positions and skips hidden channels and the one
                    // whose links equal the current id.
                    HashSet channelIndices = app.home.MoreFragment.pickRandomIndices(channelItems.size(), 24);
                    String currentChannelId = suggestionsFragment.app.currentId;
                    for (Integer index : (HashSet<Integer>) channelIndices) {
                        app.model.Channel channel = (app.model.Channel) channelItems.get(index);
                        if (!channel.hidden && !java.util.Objects.equals(channel.links, currentChannelId)) {
                            suggestionsFragment.pending.add(channel);
                        }
                    }
                    if (suggestionsFragment.pending.isEmpty()) {
                        ((RecyclerView) suggestionsFragment.binding.listView).setVisibility(8);
                        ((TextView) suggestionsFragment.binding.messageText).setVisibility(0);
                    } else {
                        app.ui.list.ChannelAdapter channelAdapter = suggestionsFragment.channelAdapter;
                        if (channelAdapter == null) {
                            // Created once with suggestion mode and the app's compact flag; the
                            // grid uses 3 columns when compact and defaultColumns (4) otherwise.
                            app.ui.list.ChannelAdapter newChannelAdapter = new app.ui.list.ChannelAdapter(suggestionsFragment.requireContext(), suggestionsFragment.pending, null);
                            suggestionsFragment.channelAdapter = newChannelAdapter;
                            newChannelAdapter.suggestionMode = true;
                            newChannelAdapter.compactLayout = suggestionsFragment.app.compactLayout;
                            ((RecyclerView) suggestionsFragment.binding.listView).setAdapter(newChannelAdapter);
                            ((RecyclerView) suggestionsFragment.binding.listView).setLayoutManager(new GridLayoutManager(suggestionsFragment.requireContext(), suggestionsFragment.app.compactLayout ? 3 : defaultColumns));
                        } else {
                            // Later runs only swap in the new channel list.
                            channelAdapter.setChannels(suggestionsFragment.pending);
                        }
                        ((RecyclerView) suggestionsFragment.binding.listView).setVisibility(0);
                        ((TextView) suggestionsFragment.binding.messageText).setVisibility(8);
                    }
                }
                ((RecyclerView) suggestionsFragment.binding.listView).setVisibility(((TextView) suggestionsFragment.binding.messageText).getVisibility() == 0 ? 8 : 0);
                ((ProgressBar) suggestionsFragment.binding.progressBar).setVisibility(8);
                return;
            case 18:
                TabLayout tabLayout = (TabLayout) ((app.home.ChannelsFragment) target).binding.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(0), true);
                return;
            case 19:
                ((playback.RefreshTarget) target).refresh();
                return;
            case 20:
                flushPendingMap();
                return;
            case 21:
                TvSplashActivity tvSplashActivity = (TvSplashActivity) target;
                // A failed TV splash load counts a retry and replaces the loading layout with the
                // error layout.
                tvSplashActivity.retryCount++;
                ((LinearLayout) tvSplashActivity.binding.loadingLayout).setVisibility(8);
                ((LinearLayout) tvSplashActivity.errorBinding.errorLayout).setVisibility(0);
                return;
            case 22:
                // Detaches the output surface from all listeners before releasing it.
                video.SurfaceController surfaceController = (video.SurfaceController) target;
                // Listeners are told to drop the output surface before it is released, and only
                // when a surface exists.
                Surface surface = surfaceController.surface;
                if (surface != null) {
                    for (SurfaceCallbacks listener : (CopyOnWriteArrayList<SurfaceCallbacks>) surfaceController.listeners) {
                        listener.owner.setOutputSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceController.surfaceTexture;
                if (surfaceTexture != null) {
                    // The texture is released before the surface; both fields are then nulled, so
                    // a second run finds nothing to release.
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceController.surfaceTexture = null;
                surfaceController.surface = null;
                return;
            case 23:
                screens.PlayerScreen playerScreen = (screens.PlayerScreen) target;
                // The state is set before the controller is invalidated, so the redraw sees state
                // 2.
                playerScreen.state = 2;
                playerScreen.controller.invalidate();
                return;
            case 24:
                ((carousel.KeylineRefresh) target).r0();
                return;
            case 25:
                androidx.activity.i_2 pendingHolder = (androidx.activity.i_2) target;
                // The stored runnable runs at most once, as the field is cleared after it returns.
                Runnable pending = pendingHolder.v;
                if (pending != null) {
                    pending.run();
                    pendingHolder.v = null;
                }
                return;
            case 26:
                androidx.activity.m_2.b((androidx.activity.m_2) target);
                return;
            case 27:
                loadEmojiMetadata();
                return;
            case 28:
                androidx.lifecycle.C_2 lifecycleOwner = (androidx.lifecycle.C_2) target;
                // ON_STOP needs u to be zero and w to be set, which the ON_PAUSE branch does, so
                // when both counters are zero pause is dispatched before stop in the same run.
                int resumedCount = lifecycleOwner.v;
                androidx.lifecycle.LifecycleRegistry registry = lifecycleOwner.z;
                if (resumedCount == 0) {
                    lifecycleOwner.w = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.u == 0 && lifecycleOwner.w) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.x = true;
                }
                return;
            default:
                ((com.google.android.material.timepicker.e) target).m();
                return;
        }
    }
}
