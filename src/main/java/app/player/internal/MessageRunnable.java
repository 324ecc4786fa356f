/*
 * Bundles a type code, a target and a payload into one Runnable, so many unrelated deferred
 * actions can be posted to handlers and executors with a single class. run switches on the type
 * and casts target and payload to the classes that branch expects, so a mismatched pair fails with
 * ClassCastException at run time. The branches cover player state updates, message delivery,
 * platform media metrics, audio and DRM setup, HLS playlist refreshes, futures, serial executors
 * and the favourites list screens. Three private helpers hold the longer branches for analytics,
 * one-shot value provision and lazy sets.
 */
package app.player.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ChannelAdapter;
import app.ui.list.EventAdapter;
import analytics.AnalyticsHub;
import analytics.IndexedEvent;
import analytics.MetricsListener;
import app.animation.TaggedDelegate;
import audio.AudioConfiguration;
import audio.AudioEventDispatcher;
import audio.AudioListener;
import audio.AudioOutput;
import components.DeferredValueProvider;
import components.LazyValueSet;
import concurrency.TaskFuture;
import concurrency.ThreadSettings;
import com.dalvorio.live.room.db.FavouriteChannelEntity;
import com.dalvorio.live.room.db.FavouriteEntity;
import dispatch.VideoEventDispatcher;
import drm.SessionManager;
import drm.SessionReference;
import extractor.SeekIndex;
import fontcompat.FontCallback;
import app.home.FavouriteChannelsFragment;
import app.home.FavouriteEventsFragment;
import app.home.HomeFragment;
import futures.CompletableResult;
import hls.HlsChunk;
import hls.HlsPeriod;
import hls.SampleStreamWrapper;
import hlsplaylist.MediaPlaylistBundle;
import inject.DeferredHandler;
import inject.ValueProvider;
import app.misc.Drawable2;
import app.misc.MenuExpandListener;
import media.MediaFormat;
import media.MediaTimeline;
import media.TimelinePeriod;
import media.VideoDimensions;
import messaging.MessageSender;
import app.model.Channel;
import app.model.MatchInfo;
import requests.PendingRequest;
import results.ListReceiver;
import source.Item;
import source.ProgressivePeriod;
import util.Checks;
import util.CompletionListener;
import util.Platform;
import app.download.task.NoOpListener;
import video.VideoListener;
import video.VideoOutputHolder;
import playlist.PlaylistModel;
import work.SerialTaskExecutor;

import com.dalvorio.live.CustomLayoutManager;
import com.dalvorio.live.PlaylistActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageRunnable implements Runnable {

    /**
     * Selects the branch in run, so the value must match the classes stored in target and payload.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public MessageRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Sends an analytics event with code 1013 for the currently playing period through the owning
     * player's hub.
     */
    private final void notifyAnalytics() {
        AudioEventDispatcher binding = (AudioEventDispatcher) this.target;
        DecoderStats monitor = (DecoderStats) this.payload;
        binding.getClass();
        // Entering and leaving the stats monitor makes this thread wait until no other thread
        // holds that lock before reporting.
        synchronized (monitor) {
        }

        AudioListener surfaceCallbacks = (AudioListener) binding.listener;
        int version = Platform.sdkVersion;
        // The audio listener is cast to SurfaceCallbacks, and its owner player provides the
        // analytics hub.
        AnalyticsHub analytics = ((SurfaceCallbacks) surfaceCallbacks).owner.analytics;

        analytics.sendEvent(
                analytics.eventTimeFor(
                        (Item) analytics.queueTracker.playingPeriod
                ),
                1013,
                new IndexedEvent(4)
        );
    }

    /**
     * One-shot hand-off: installs the value provider as the delegate and passes it to the handler
     * that was waiting for it.
     */
    private final void provideValue() {
        DeferredValueProvider provider = (DeferredValueProvider) this.target;
        ValueProvider valueProvider = (ValueProvider) this.payload;

        // Any delegate other than the empty placeholder means provide already ran, so a second
        // call fails.
        if (provider.delegate != DeferredValueProvider.EMPTY_PROVIDER) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        DeferredHandler handler;
        // Reading and clearing the handler and setting the delegate happen in one locked step. The
        // handler is then called outside the lock, so its code does not run while holding the
        // provider's monitor.
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = valueProvider;
        }

        handler.handle(valueProvider);
    }

    private final void addToList() {
        LazyValueSet valueSet = (LazyValueSet) this.target;
        ValueProvider valueProvider = (ValueProvider) this.payload;

        synchronized (valueSet) {
            // Providers are kept until the set is materialized, then resolved directly.
            if (valueSet.values == null) {
                valueSet.providers.add(valueProvider);
            } else {
                // Here the provider's get runs while the set's lock is held.
                valueSet.values.add(valueProvider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Applies the stored thread priority and, if present, the strict-mode policy to the
            // current thread. It then runs the payload on that same thread so the settings cover
            // it.
            case 17:
                ThreadSettings threadSettings = (ThreadSettings) this.target;
                android.os.Process.setThreadPriority(threadSettings.priority);
                android.os.StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    android.os.StrictMode.setThreadPolicy(threadPolicy);
                }
                Runnable runnable = (Runnable) this.payload;
                runnable.run();
                return;

            case 0:
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.payload;

                // Acknowledgements in this update are subtracted, and the update is applied only
                // once none remain pending. Example: 3 pending minus 2 in this update leaves 1, so
                // only the discontinuity flag and reason are recorded.
                int i = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = i;

                if (update.hasPositionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }

                if (i == 0) {
                    MediaTimeline timeline = ((PlaybackState) update.playbackInfo).timeline;
                    // When the timeline goes from non-empty to empty, the masked window index
                    // resets to -1 and the masked position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        // Each child timeline is copied to the holder at the same index, so the
                        // state check requires the two counts to be equal.
                        List asList = Arrays.asList(((CombinedTimeline) timeline).timelines);
                        boolean sizesMatch = !(asList.size() != player.mediaSourceHolders.size());
                        Checks.checkState(sizesMatch);

                        for (int i2 = 0; i2 < asList.size(); i2++) {
                            SourceHolder holder = (SourceHolder) player.mediaSourceHolders.get(i2);
                            holder.timeline = (MediaTimeline) asList.get(i2);
                        }
                    }

                    // Stays at this value unless a changed position is computed below.
                    long discontinuityPositionUs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;

                    if (player.pendingDiscontinuity) {
                        boolean equals = !((PlaybackState) update.playbackInfo).periodId.equals(player.playbackInfo.periodId);
                        boolean changed = false;

                        // A discontinuity is reported only if the period changed or the requested
                        // content position differs from the current position.
                        if ((equals || ((PlaybackState) update.playbackInfo).requestedContentPositionUs != player.playbackInfo.positionUs)) {

                            changed = true;
                        }

                            if (changed) {
                                // For ads or an empty timeline the requested position is used as
                                // is. Otherwise the period's offset in its window is added.
                                // Example: an offset of 5,000,000 us plus a requested 2,000,000 us
                                // gives 7,000,000 us.
                                if (timeline.isEmpty() || ((PlaybackState) update.playbackInfo).periodId.isAd()) {
                                    discontinuityPositionUs = ((PlaybackState) update.playbackInfo).requestedContentPositionUs;
                                } else {
                                    PlaybackState newState = (PlaybackState) update.playbackInfo;
                                    Item item = newState.periodId;
                                    long requestedPositionUs = newState.requestedContentPositionUs;
                                    Object periodUid = item.periodUid;
                                    TimelinePeriod period = player.period;
                                    timeline.getPeriodByUid(periodUid, period);
                                    discontinuityPositionUs = period.positionInWindowUs + requestedPositionUs;
                                }
                            }
                        positionDiscontinuity = changed;
                    }

                    // Cleared whether or not a discontinuity was found. The stored reason is
                    // passed even when positionDiscontinuity is false.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                    return;
                }
                return;

            case 1:
                // Delivers a player message to its target on the current thread.
                TargetMessage targetMessage = (TargetMessage) this.payload;
                ((PlayerInternal) this.target).getClass();
                try {
                    if (false) {
                        throw (PlayerFailure) null;
                    }
                    synchronized (targetMessage) {
                    }
                    try {
                        targetMessage.target.handleMessage(targetMessage.type, targetMessage.payload);
                    } finally {
                        // The message is marked processed even when handleMessage throws.
                        targetMessage.markAsProcessed(true);
                    }
                    return;
                } catch (PlayerFailure failure) {
                    // A player failure here is logged and rethrown as an unchecked exception.
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                    throw new RuntimeException(failure);
                }
            case 2:
                // Cases 2 through 6 each forward one prebuilt platform metrics event to the
                // listener's playback session.
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.payload;
                ((MetricsListener) this.target).session.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 3:
                NetworkEvent networkEvent = (NetworkEvent) this.payload;
                ((MetricsListener) this.target).session.reportNetworkEvent(networkEvent);
                return;
            case 4:
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.payload;
                ((MetricsListener) this.target).session.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 5:
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.payload;
                ((MetricsListener) this.target).session.reportPlaybackMetrics(playbackMetrics);
                return;
            case 6:
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.payload;
                ((MetricsListener) this.target).session.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 7:
                notifyAnalytics();
                return;
            case 8:
                // Applies the payload configuration to the audio output.
                AudioOutput output = (AudioOutput) this.target;
                output.applyConfiguration((AudioConfiguration) this.payload);
                return;
            case 9:
                SessionReference livePlaybackSpeedControl = (SessionReference) this.target;
                SessionManager playbackController = livePlaybackSpeedControl.manager;
                // A session is acquired only while the manager has a prepare outstanding and this
                // reference is not released. Only then is the reference added to the manager's
                // list.
                if (playbackController.prepareCount != 0 && !livePlaybackSpeedControl.released) {
                    Looper looper = playbackController.playbackLooper;
                    // Fails with NullPointerException if no playback looper is set.
                    looper.getClass();

                    MediaFormat format = (MediaFormat) this.payload;
                    livePlaybackSpeedControl.session = playbackController.acquireSession(looper, livePlaybackSpeedControl.eventDispatcher, format, false);
                    playbackController.sessionReferences.add(livePlaybackSpeedControl);
                }
                return;
            case 10:
                // Hands the loaded typeface to the font callback.
                FontCallback fontCallback = (FontCallback) this.target;
                fontCallback.onTypefaceRetrieved((Typeface) this.payload);
                return;
            case 11:
                TaggedDelegate senderToggle = ((SampleStreamWrapper) this.target).callback;
                HlsChunk livePlaybackSpeedControl3 = (HlsChunk) this.payload;
                // Looks up the bundle for the chunk's playlist URL in the HLS period's tracker and
                // refreshes it with true.
                MediaPlaylistBundle playlistBundle = (MediaPlaylistBundle) ((HlsPeriod) senderToggle.target).tracker.playlistBundles.get(livePlaybackSpeedControl3.playlistUrl);

                boolean z = true;
                playlistBundle.refresh(z);
                return;
            case 12:
                MediaPlaylistBundle playlistBundle2 = (MediaPlaylistBundle) this.target;
                Uri uri = (Uri) this.payload;
                // The pending flag is cleared first, then the playlist is loaded at once from the
                // given URI.
                playlistBundle2.loadPending = false;
                playlistBundle2.loadImmediately(uri);
                return;

            case 13:
                MenuExpandListener menuExpandListener = (MenuExpandListener) this.target;
                menuExpandListener.getClass();
                MenuItem menuItem = (MenuItem) this.payload;
                // Shows the menu item again and reruns the playlist filter with an empty string.
                menuItem.setVisible(true);
                PlaylistActivity.filterPlaylist((PlaylistActivity) menuExpandListener.target, "");
                return;

            case 14:
                provideValue();
                return;

            case 15:
                addToList();
                return;

            case 16:
                // Removes a channel from the favourites screen and shows the empty label once
                // nothing remains. Visibility 0 is View.VISIBLE.
                ListCallbacks sortingDialog = (ListCallbacks) this.target;

                FavouriteChannelsFragment favouriteChannelsFragment = (FavouriteChannelsFragment) sortingDialog.host;
                Channel channel = (Channel) this.payload;

                favouriteChannelsFragment.channelList.remove(channel);
                favouriteChannelsFragment.channelAdapter.setChannels(favouriteChannelsFragment.channelList);

                if (favouriteChannelsFragment.channelList.isEmpty()) {
                    TextView textView = (TextView) favouriteChannelsFragment.binding.emptyLabel;
                    textView.setVisibility(0);
                    return;
                }

                return;

            case 18:
                // Runs the callable on this thread and completes the future with its result. If
                // call throws any Exception, the future is completed with that exception instead.
                Callable callable = (Callable) this.target;
                CompletableResult notifyRepeatRunnable = (TaskFuture) ((TaggedDelegate) this.payload).target;
                try {
                    notifyRepeatRunnable.set(callable.call());
                    return;
                } catch (Exception e) {
                    notifyRepeatRunnable.setException(e);
                    return;
                }
            case 19:
                HomeFragment resultHandler = (HomeFragment) this.target;
                resultHandler.getClass();
                // Shows the builder's text as it stands at this moment.
                String str = ((StringBuilder) this.payload).toString();
                resultHandler.showResult(str);
                return;
            case 20:
                FavouriteChannelsFragment favChannelsList = (FavouriteChannelsFragment) this.target;
                List channels = (List) this.payload;
                // A null or empty list shows the empty label. The rebuild below still runs, and a
                // null list gives an empty result.
                if (channels == null) {
                    TextView textView2 = (TextView) favChannelsList.binding.emptyLabel;
                    textView2.setVisibility(0);
                } else if (channels.isEmpty()) {
                    TextView textView3 = (TextView) favChannelsList.binding.emptyLabel;
                    textView3.setVisibility(0);
                }
                ArrayList arrayList = new ArrayList();
                if (channels != null) {
                    // Each stored favourite becomes a new Channel with name, logo, URL and
                    // category copied and the selection cleared.
                    for (FavouriteChannelEntity favourite : (List<FavouriteChannelEntity>) channels) {
                        Channel channel1 = new Channel();
                        channel1.name = favourite.name;
                        channel1.logo = favourite.logo;
                        channel1.url = favourite.url;
                        channel1.category = favourite.category;
                        channel1.selected = false;
                        arrayList.add(channel1);
                    }
                }
                favChannelsList.channelList = arrayList;
                if (arrayList.isEmpty()) {
                    TextView textView4 = (TextView) favChannelsList.binding.emptyLabel;
                    textView4.setVisibility(0);
                } else {
                    TextView textView5 = (TextView) favChannelsList.binding.emptyLabel;
                    // 8 is View.GONE.
                    textView5.setVisibility(8);
                    ChannelAdapter f2 = favChannelsList.channelAdapter;
                    // The first non-empty load builds the adapter, its favourite listener and the
                    // grid. Later loads reuse the existing adapter.
                    if (f2 == null) {
                        Context context = favChannelsList.getContext();
                        ArrayList n = favChannelsList.channelList;
                        ChannelAdapter adapter = new ChannelAdapter(context, n, null);
                        favChannelsList.channelAdapter = adapter;
                        ListCallbacks executor = new ListCallbacks(16, favChannelsList);
                        adapter.favouriteListener = executor;
                        RecyclerView recyclerView = (RecyclerView) favChannelsList.binding.listView;
                        recyclerView.setAdapter(adapter);
                        RecyclerView mRecyclerView = (RecyclerView) favChannelsList.binding.listView;
                        int columns;
                        favChannelsList.requireContext();
                        // Landscape uses seven grid columns, portrait four.
                        if (favChannelsList.isLandscape()) {
                            columns = 7;
                        } else {
                            columns = 4;
                        }
                        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(favChannelsList.requireContext(), columns);
                        mRecyclerView.setLayoutManager(gridLayoutManager);

                    } else {
                        List channelList = favChannelsList.channelList;
                        ChannelAdapter channelAdapter = favChannelsList.channelAdapter;
                        channelAdapter.setChannels(channelList);

                        RecyclerView recyclerView = (RecyclerView) favChannelsList.binding.listView;
                        int min = 0;
                        // Later loads return the list to its first item.
                        recyclerView.scrollToPosition(min);
                    }
                }
                return;

            case 21:
                FavouriteEventsFragment favouriteEventsFragment = (FavouriteEventsFragment) this.target;
                // Loads favourite events and shows either the list or the empty label.
                List events = (List) this.payload;

                if (events == null) {
                    TextView textView6 = (TextView) favouriteEventsFragment.binding.emptyLabel;
                    textView6.setVisibility(0);

                    RecyclerView recyclerView = (RecyclerView) favouriteEventsFragment.binding.listView;
                    recyclerView.setVisibility(8);
                } else if (events.isEmpty()) {
                    TextView textView7 = (TextView) favouriteEventsFragment.binding.emptyLabel;
                    textView7.setVisibility(0);

                    RecyclerView recyclerView2 = (RecyclerView) favouriteEventsFragment.binding.listView;
                    recyclerView2.setVisibility(8);
                }

                // The stored events JSON is matched against the favourites, and the first element
                // of the result becomes the displayed list. The visibility set by the null and
                // empty checks above can therefore be changed again below.
                List parsed = MatchInfo.matchFavourites(favouriteEventsFragment.eventsJson, events);
                favouriteEventsFragment.events = (List) parsed.get(0);
                if (favouriteEventsFragment.events.isEmpty()) {
                    TextView textView8 = (TextView) favouriteEventsFragment.binding.emptyLabel;
                    textView8.setVisibility(0);
                    RecyclerView recyclerView3 = (RecyclerView) favouriteEventsFragment.binding.listView;
                    recyclerView3.setVisibility(8);
                } else {
                    EventAdapter eventAdapter = favouriteEventsFragment.eventAdapter;
                    if (eventAdapter == null) {
                        Context context2 = favouriteEventsFragment.getContext();
                        List list = favouriteEventsFragment.events;
                        String noValue = "no";
                        // The adapter is built with the string "no" for both text arguments, and
                        // later updates pass the same pair.
                        eventAdapter = new EventAdapter(context2, null, list, noValue, noValue);
                        favouriteEventsFragment.eventAdapter = eventAdapter;
                        ListCallbacks executor2 = new ListCallbacks(17, favouriteEventsFragment);
                        eventAdapter.favouriteListener = executor2;
                        RecyclerView recyclerView2 = (RecyclerView) favouriteEventsFragment.binding.listView;
                        recyclerView2.setAdapter(eventAdapter);
                        // Landscape uses the custom layout manager over the adapter, portrait a
                        // vertical linear one.
                        if (favouriteEventsFragment.isLandscape()) {
                            RecyclerView recyclerView4 = (RecyclerView) favouriteEventsFragment.binding.listView;
                            RecyclerView.LayoutManager customLayoutManager = new CustomLayoutManager(favouriteEventsFragment.eventAdapter);
                            recyclerView4.setLayoutManager(customLayoutManager);
                        } else {
                            RecyclerView recyclerView5 = (RecyclerView) favouriteEventsFragment.binding.listView;
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(favouriteEventsFragment.getContext());
                            recyclerView5.setLayoutManager(layoutManager);
                        }
                    } else {
                        String noValue2 = "no";
                        eventAdapter.update(noValue2, noValue2, favouriteEventsFragment.events);
                    }
                    // With events present, the label is hidden and the list shown, whether the
                    // adapter was just built or only updated.
                    TextView textView9 = (TextView) favouriteEventsFragment.binding.emptyLabel;
                    textView9.setVisibility(8);
                    RecyclerView recyclerView6 = (RecyclerView) favouriteEventsFragment.binding.listView;
                    recyclerView6.setVisibility(0);
                }
                return;

            case 22:
                CompletionListener completionListener = (CompletionListener) this.target;
                Object payloadObject = this.payload;
                // Passes the payload unchanged to the completion listener.
                completionListener.onComplete(payloadObject);
                return;
            case 23:
                ProgressivePeriod mediaPeriod = (ProgressivePeriod) this.target;
                SeekIndex seekIndex = (SeekIndex) this.payload;
                // Passes the extracted seek index to the progressive period.
                mediaPeriod.applySeekMap(seekIndex);
                return;
            case 24:
                Runnable task = (Runnable) this.target;
                SerialTaskExecutor serialExecutor = (SerialTaskExecutor) this.payload;
                try {
                    task.run();
                    return;
                } finally {
                    // Runs even if the task throws, so the serial executor always moves on to its
                    // next task.
                    serialExecutor.scheduleNext();
                }
            case 25:
                PlaylistModel playlistModel = (PlaylistModel) this.target;
                ImageView imageIcon = playlistModel.favouriteIcon;
                // A null favourite record shows the outline icon, and any record shows the filled
                // white one.
                if (((FavouriteEntity) this.payload) == null) {
                    imageIcon.setImageResource(Drawable2.favorite);
                    return;
                } else {
                    imageIcon.setImageResource(Drawable2.favorite_full_white);
                    return;
                }
            case 26:
                MessageSender sender = (MessageSender) this.target;
                String text = (String) this.payload;
                Boolean bool = Boolean.FALSE;
                // Sends the text with the flag false.
                sender.send(text, bool);
                return;
            case 27:
                PendingRequest request = (PendingRequest) this.target;
                ((ListReceiver) request.receiver).onResult((String) request.key, (List) this.payload);
                return;
            case 28:
                VideoOutputHolder outputHolder = (VideoOutputHolder) ((VideoEventDispatcher) this.target).listener;
                ((NoOpListener) outputHolder.listener).getClass();
                return;
            default:
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.target;
                dispatcher.getClass();
                int version = Platform.sdkVersion;
                VideoListener videoListener = (VideoListener) dispatcher.listener;
                VideoDimensions videoSize = (VideoDimensions) this.payload;
                // The video listener is cast to SurfaceCallbacks, and its owner player records the
                // new video size.
                PlayerImpl owningPlayer = ((SurfaceCallbacks) videoListener).owner;

                owningPlayer.videoSize = videoSize;
                PlaybackInfoInvoker playbackInfoInvoker = new PlaybackInfoInvoker(videoSize);
                // Listeners receive the size through onVideoSizeChanged, sent as event 25.
                owningPlayer.listeners.sendEvent(25, playbackInfoInvoker);
        }
    }

    /**
     * The boolean is ignored; the channel is stored as the payload for branch 16.
     */
    public MessageRunnable(ListCallbacks callbacks, boolean bl, Channel channel) {
        this.type = 16;
        this.target = callbacks;
        this.payload = channel;
    }
}
