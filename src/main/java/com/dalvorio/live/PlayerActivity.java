package com.dalvorio.live;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.TrackSelectionDialog;
import app.home.MoreFragment;
import app.misc.Drawable2;
import app.misc.GestureTouchListener;
import app.misc.Id;
import app.misc.PlayerEventHandler;
import app.ui.list.LinkAdapter;
import app.ui.list.LinkViewHolder;

import com.dalvorio.live.app.ProApplication;

import common.AdapterHost;

import databinding.PlayerBinding;
import databinding.PlayerControlsBinding;

import download.listener.MediaUrlListener;

import model.LinkItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * Phone player: plays the links of one channel or event (extras "title", "links", "isEncoded")
 * with the link buttons below the video in portrait, swipe gestures on the video, and controls for
 * lock, mute, picture-in-picture, resize, tracks and the "more" suggestions.
 */
public class PlayerActivity extends PlayerHost {
    public PlayerBinding binding;
    public PlayerControlsBinding controlsBinding;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public GestureTouchListener gestureListener;
    public ProApplication app;

    /** Set by a playback error; retry then restarts the saved stream. */
    public boolean hasError;
    /** Locked controls: only the lock button shows and gestures do nothing. */
    public boolean locked;
    public boolean muted;
    public float savedVolume = 1f;

    public String title;
    public ArrayList<LinkItem> links;
    public LinkAdapter linkAdapter;
    public Fragment moreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        app = (ProApplication) getApplication();
        playerView = binding.playerView;
        // The control buttons are looked up inside the player view, where its controller layout is
        // inflated.
        controlsBinding = PlayerControlsBinding.bind(playerView);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Read before any playback starts, because resolve() reads isEncoded when it picks the API
        // decode mode.
        isEncoded = intent.getBooleanExtra("isEncoded", false);
        // The links are read as the JSON they are, encoded or not.
        links = LinkItem.parseLinks(intent.getStringExtra("links"));
        controlsBinding.title.setText(title);

        linkAdapter = new LinkAdapter(this, links, new AdapterHost<>(this));
        binding.linkRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.linkRecyclerView.setAdapter(linkAdapter);

        trackSelector = new DefaultTrackSelector(this);
        player = PlayerSetup.buildPlayer(this, trackSelector);
        // No audio-track preference is named by the links, so the handler keeps the default.
        player.addListener(new PlayerEventHandler(this, trackSelector, null));
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);

        gestureListener = new GestureTouchListener(this, binding.overlay, playerView, player);
        playerView.setOnTouchListener(gestureListener);

        controlsBinding.backButton.setOnClickListener(v -> finish());
        controlsBinding.lockButton.setOnClickListener(v -> setLocked(!locked));
        controlsBinding.muteButton.setOnClickListener(v -> toggleMute());
        controlsBinding.pipButton.setOnClickListener(v -> enterPip());
        controlsBinding.resizeButton.setOnClickListener(v -> cycleResizeMode());
        controlsBinding.settingsButton.setOnClickListener(v -> showTrackDialog());
        controlsBinding.moreButton.setOnClickListener(v -> toggleMorePanel());
        controlsBinding.fullscreenButton.setOnClickListener(v -> toggleFullscreen());
        // Retry replays the saved arguments. Headers are not saved, so a stream found by a
        // resolver restarts without them. Its URL differs from linkUrl, so it is played directly
        // rather than resolved again.
        controlsBinding.retryButton.setOnClickListener(
                v -> startPlayback(streamUrl, streamKey, streamLicense, streamCookie, null));

        // Must follow the adapter setup, since applyOrientation writes to linkAdapter.
        applyOrientation(getResources().getConfiguration().orientation);
        // With no links the screen opens with nothing playing.
        if (!links.isEmpty()) {
            playLink(0);
        }
    }

    /** Plays the link at position as a click on it would, moving the highlight there. */
    public final void playLink(int position) {
        // findViewHolderForAdapterPosition is null for rows off screen or not yet laid out, as in
        // onCreate. Those go the direct way below.
        LinkViewHolder holder = (LinkViewHolder) binding.linkRecyclerView.findViewHolderForAdapterPosition(position);
        // A visible row clicked through the adapter keeps its own highlight handling; this needs
        // an earlier selection to exist.
        if (holder != null && linkAdapter.selectedHolder != null) {
            holder.container.performClick();
            return;
        }
        linkAdapter.selectedPosition = position;
        // Redraws every row so the highlight follows selectedPosition.
        linkAdapter.notifyDataSetChanged();
        playLinkItem(links.get(position));
    }

    /**
     * Plays url with the given ClearKey keys (or licence URL), cookie and headers. When url is the
     * chosen link itself and that link needs resolving (JSON API, web page, playlist key), the
     * resolver runs first and calls back here with the stream it found.
     */
    public final void startPlayback(String url, String key, String license, String cookieValue, Map headers) {
        hasError = false;
        binding.loadingProgress.setVisibility(View.VISIBLE);
        controlsBinding.retryButton.setVisibility(View.GONE);
        controlsBinding.playPauseButton.setVisibility(View.VISIBLE);
        play(url, key, license, cookieValue, headers);
    }

    @Override
    public final MediaUrlListener mediaUrlListener() {
        // A found stream keeps the saved key and cookie but drops the licence URL. A found URL
        // other than linkUrl plays directly and is not resolved again.
        return (mediaUrl, mediaHeaders) -> startPlayback(mediaUrl, streamKey, null, streamCookie, mediaHeaders);
    }

    /**
     * Moves to the link after the selected one. After an error this happens only while the failed
     * link never became ready; a stream that played and then failed waits for retry.
     */
    public final void playNextLink(boolean afterError) {
        if (afterError && !autoPlay) {
            return;
        }
        // After the last link nothing further plays; the list does not wrap.
        int next = linkAdapter.selectedPosition + 1;
        if (next < links.size()) {
            playLink(next);
        }
    }

    public final void setLocked(boolean lock) {
        locked = lock;
        // INVISIBLE rather than GONE keeps the bars' space in the layout.
        int visibility = lock ? View.INVISIBLE : View.VISIBLE;
        controlsBinding.topBar.setVisibility(visibility);
        controlsBinding.centerControls.setVisibility(visibility);
        controlsBinding.bottomBar.setVisibility(visibility);
        controlsBinding.lockButton.setImageResource(lock ? Drawable2.ic_lock : Drawable2.ic_unlock);
    }

    /** Muting keeps the volume so that unmuting restores it. */
    public final void toggleMute() {
        if (muted) {
            player.setVolume(savedVolume);
            controlsBinding.muteButton.setImageResource(Drawable2.volume_up_24px);
        } else {
            savedVolume = player.getVolume();
            player.setVolume(0f);
            controlsBinding.muteButton.setImageResource(Drawable2.volume_off_24px);
        }
        muted = !muted;
    }

    public final void enterPip() {
        // Picture-in-picture needs API 26. Below it the button does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            // Hidden first so the small window shows only video.
            playerView.hideController();
            try {
                enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            } catch (IllegalStateException e) {
                // The device or this activity's declaration does not allow it; the player stays.
            }
        }
    }

    /** Same cycle and icons as the TV player: fit → fill → zoom → fit. */
    public final void cycleResizeMode() {
        switch (playerView.getResizeMode()) {
            case AspectRatioFrameLayout.RESIZE_MODE_FIT:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                controlsBinding.resizeButton.setImageResource(Drawable2.mode_crop);
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                controlsBinding.resizeButton.setImageResource(Drawable2.mode_fit);
                break;
            // Any other mode, such as fixed width or height, returns to fit.
            default:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                controlsBinding.resizeButton.setImageResource(Drawable2.mode_fill);
                break;
        }
    }

    public final void showTrackDialog() {
        if (player != null && TrackSelectionDialog.hasSupportedTracks(player)) {
            TrackSelectionDialog.newInstance(player, null).show(getSupportFragmentManager(), null);
        }
    }

    /** Shows or hides the suggestions panel (MoreFragment) below the video. */
    public final void toggleMorePanel() {
        if (moreFragment == null) {
            moreFragment = new MoreFragment();
            // The fragment is added only once. Later toggles only show or hide its container, so
            // it keeps its state.
            getSupportFragmentManager().beginTransaction().add(Id.fragment_container, moreFragment).commit();
            binding.fragmentContainer.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentContainer.setVisibility(
                    binding.fragmentContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public final void toggleFullscreen() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Requesting an orientation fixes it, so the phone turning no longer changes it. Sensor
        // landscape allows either landscape side.
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /** In landscape the video fills the screen; in portrait the links and panel show below it. */
    public final void applyOrientation(int orientation) {
        // Anything but landscape, including an undefined orientation, counts as portrait.
        boolean portrait = orientation != Configuration.ORIENTATION_LANDSCAPE;
        linkAdapter.portrait = portrait;
        // Rows are redrawn so they pick up the portrait flag.
        linkAdapter.notifyDataSetChanged();
        binding.linkRecyclerView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        // The panel is hidden in landscape, and returning to portrait does not show it again.
        if (moreFragment != null && !portrait) {
            binding.fragmentContainer.setVisibility(View.GONE);
        }
        android.view.ViewGroup.LayoutParams params = binding.playerLayout.getLayoutParams();
        // 16:9 under the screen width. For example, 1080 px wide gives 1080 * 9 / 16 = 607
        // (integer division).
        params.height = portrait ? getResources().getDisplayMetrics().widthPixels * 9 / 16
                : android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerLayout.setLayoutParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reached when the activity handles rotation itself instead of being recreated, so the
        // layout is redone here.
        applyOrientation(newConfig.orientation);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving while a stream plays continues it in a small window.
        if (player != null && player.isPlaying()) {
            enterPip();
        }
    }
}
