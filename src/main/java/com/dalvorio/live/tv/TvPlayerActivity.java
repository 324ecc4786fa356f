package com.dalvorio.live.tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.dalvorio.live.PlayerHost;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ResultContract;
import app.dialog.TrackSelectionDialog;
import app.misc.ColorResources;
import app.misc.PlayerEventHandler;
import app.tv.BaseTvFragment;
import app.tv.listener.PlayerControlListener;

import com.dalvorio.live.PlayerSetup;
import com.dalvorio.live.app.ProApplication;

import common.AdapterHost;

import databinding.TvPlayerBinding;
import databinding.TvPlayerControlsBinding;

import download.listener.MediaUrlListener;

import model.LinkItem;

import overlay.OverlayState;

import tvlist.LinkSelection;
import tvlist.LinkState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * TV player: plays the links of one channel or event (extras "title", "links", "isEncoded"),
 * driven by the D-pad over the controller's buttons and link list, with the channel or event list
 * as an overlay.
 */
public class TvPlayerActivity extends PlayerHost {
    /** buttonList slot that has the focus first: the play/pause/retry slot. */
    public static int INITIAL_FOCUS = 5;

    public TvPlayerBinding binding;
    /** The controller's buttons; controlsBinding is the same binding, read for play/pause and retry. */
    public TvPlayerControlsBinding controls;
    public TvPlayerControlsBinding controlsBinding;
    public OverlayState overlayController;
    public TrackSelectionDialog overlayFragment;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public ProApplication app;

    /** D-pad order of the controller buttons; slot 5 is whichever of play, pause or retry shows. */
    public ArrayList<ImageButton> buttonList;
    public int focusIndex;
    public ImageButton focusedButton;
    /** True while the D-pad is on the link list instead of the buttons. */
    public boolean linksFocused;

    /** Set by a playback error: play then restarts the saved stream instead of resuming. */
    public boolean playbackFailed;
    /** Muted flag; volumeBeforeMute keeps the volume from before muting. */
    public boolean muted;
    public float volumeBeforeMute;

    public String title;
    public ArrayList<LinkItem> links;
    public LinkSelection linkSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TvPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        app = (ProApplication) getApplication();
        // Choosing another item from the overlay finishes this player and starts a new one.
        app.currentActivity = this;

        playerView = binding.playerView;
        controls = TvPlayerControlsBinding.bind(playerView);
        // The same binding under a second name; either may be used.
        controlsBinding = controls;
        overlayController = new OverlayState(binding.fragmentContainer, app, this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        isEncoded = intent.getBooleanExtra("isEncoded", false);
        // The links are read as the JSON they are, encoded or not.
        links = LinkItem.parseLinks(intent.getStringExtra("links"));
        controls.title.setText(title);

        // LinkSelection keeps two positions: playingPosition is the link playing, and
        // selectedPosition is the D-pad highlight.
        linkSelection = new LinkSelection(links, new AdapterHost<>(this));
        controls.linkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        controls.linkRecyclerView.setAdapter(linkSelection);

        // The order here is the D-pad order. Slot 5 starts as pauseButton, and startPlayback puts
        // pauseButton back there.
        buttonList = new ArrayList<>(Arrays.asList(controls.backButton, controls.moreButton, controls.settingsButton,
                controls.resizeButton, controls.volumeButton, controls.pauseButton));
        controls.backButton.setOnClickListener(new PlayerControlListener(this, 0));
        // Play and retry share kind 1. Per playbackFailed, after an error it restarts the saved
        // stream instead of resuming.
        controls.playButton.setOnClickListener(new PlayerControlListener(this, 1));
        controls.retryButton.setOnClickListener(new PlayerControlListener(this, 1));
        controls.pauseButton.setOnClickListener(new PlayerControlListener(this, 2));
        controls.resizeButton.setOnClickListener(new PlayerControlListener(this, 3));
        controls.settingsButton.setOnClickListener(new PlayerControlListener(this, 4));
        controls.volumeButton.setOnClickListener(new PlayerControlListener(this, 5));
        controls.moreButton.setOnClickListener(new PlayerControlListener(this, 6));

        trackSelector = new DefaultTrackSelector(this);
        player = PlayerSetup.buildPlayer(this, trackSelector);
        // No audio-track preference is named by the links, so the handler keeps the default.
        player.addListener(new PlayerEventHandler(this, null, trackSelector));
        playerView.setPlayer(player);
        // Keeps the display awake while the view is attached.
        playerView.setKeepScreenOn(true);

        focusIndex = INITIAL_FOCUS;
        focusedButton = buttonList.get(focusIndex);
        highlightFocusedButton();

        // With no links nothing plays; only the controller shows.
        if (!links.isEmpty()) {
            playLink(0);
        }
    }

    /** Plays the link at position as a click on it would, moving both highlights there. */
    public final void playLink(int position) {
        LinkItem link = links.get(position);
        // Notifying both the old and the new position moves the highlight off the old row.
        int old = linkSelection.playingPosition;
        linkSelection.playingPosition = position;
        linkSelection.selectedPosition = position;
        linkSelection.notifyItemChanged(old);
        linkSelection.notifyItemChanged(position);
        playLinkItem(link);
    }

    /**
     * Plays url with the given ClearKey keys (or licence URL), cookie and headers. When url is the
     * chosen link itself and that link needs resolving (JSON API, web page, playlist key), the
     * resolver runs first and calls back here with the stream it found.
     */
    public final void startPlayback(String url, String key, String license, String cookieValue, Map headers) {
        // Cleared so that a later play resumes rather than restarts, until the next error sets it
        // again.
        playbackFailed = false;
        binding.loadingProgress.setVisibility(View.VISIBLE);
        controlsBinding.retryButton.setVisibility(View.GONE);
        controls.playButton.setVisibility(View.GONE);
        controls.pauseButton.setVisibility(View.VISIBLE);
        // Slot 5 must hold the visible button, or Left and Right would land on a hidden one.
        buttonList.set(5, controls.pauseButton);
        // The highlight moves only when it sits on slot 5 among the buttons; anywhere else it
        // stays put.
        if (focusIndex == 5 && !linksFocused) {
            clearButtonFocus();
            focusedButton = controls.pauseButton;
            highlightFocusedButton();
        }
        play(url, key, license, cookieValue, headers);
    }

    // The resolvers' answer comes back through ResultContract.onMediaUrl.
    @Override
    public final MediaUrlListener mediaUrlListener() {
        return new ResultContract(this);
    }

    /**
     * Moves to the link after the playing one. After an error this happens only while the failed
     * link never became ready; a stream that played and then failed waits for retry.
     */
    public final void playNextLink(boolean afterError) {
        if (afterError && !autoPlay) {
            return;
        }
        // After the last link nothing more plays, and there is no wrap back to the first.
        int next = linkSelection.playingPosition + 1;
        if (next < links.size()) {
            playLink(next);
        }
    }

    public final void highlightFocusedButton() {
        if (focusedButton != null) {
            focusedButton.setBackgroundColor(getColor(ColorResources.tv_focused_color));
        }
    }

    public final void clearButtonFocus() {
        if (focusedButton != null) {
            // Removes the background entirely, so unfocused buttons keep none.
            focusedButton.setBackground(null);
        }
    }

    public final void clearFocusBackground() {
        clearButtonFocus();
    }

    /** Moves the D-pad focus to the button in slot index. */
    public final void focusButton(int index) {
        clearButtonFocus();
        focusIndex = index;
        focusedButton = buttonList.get(index);
        highlightFocusedButton();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back hides the overlay first and closes the player only when none shows.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Back acts only on release. Both press and release are consumed, so the default
                // handling never closes the player directly.
                new PlayerControlListener(this, 0).onClick(playerView);
            }
            return true;
        }
        if (overlayController.visible) {
            // While the overlay shows, its fragment gets every key first.
            BaseTvFragment fragment = (BaseTvFragment) overlayController.currentFragment;
            if (fragment != null && fragment.onKey(event.getAction(), keyCode, event.getRepeatCount())) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only the press acts. The release is consumed too, so no view reacts to it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onDpad(keyCode);
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /** The first key only brings up the controller; later keys move over its buttons and links. */
    public final void onDpad(int keyCode) {
        // The first key after the controller hid only shows it, so that press neither moves focus
        // nor clicks.
        if (!playerView.isControllerFullyVisible()) {
            playerView.showController();
            return;
        }
        // Showing the controller again restarts its hide timeout.
        playerView.showController();
        RecyclerView list = controls.linkRecyclerView;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!linksFocused) {
                    // Focus wraps around: with six buttons, Left from slot 0 gives (0 + 6 - 1) % 6
                    // = 5.
                    focusButton((focusIndex + buttonList.size() - 1) % buttonList.size());
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!linksFocused) {
                    // Right from slot 5 gives (5 + 1) % 6 = 0.
                    focusButton((focusIndex + 1) % buttonList.size());
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!linksFocused) {
                    if (!links.isEmpty()) {
                        linksFocused = true;
                        clearButtonFocus();
                        // The list is entered at the link that is playing.
                        linkSelection.select(linkSelection.playingPosition);
                    }
                } else if (linkSelection.selectedPosition > 0) {
                    linkSelection.select(linkSelection.selectedPosition - 1);
                    list.scrollToPosition(linkSelection.selectedPosition);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (linksFocused) {
                    if (linkSelection.selectedPosition + 1 < links.size()) {
                        linkSelection.select(linkSelection.selectedPosition + 1);
                        list.scrollToPosition(linkSelection.selectedPosition);
                    } else {
                        // Past the last link the focus returns to the buttons.
                        linksFocused = false;
                        // Leaving the list puts its highlight back on the playing link.
                        linkSelection.select(linkSelection.playingPosition);
                        focusButton(focusIndex);
                    }
                }
                break;
            default:
                if (linksFocused) {
                    // findViewHolderForAdapterPosition returns null for a row that is not laid
                    // out. The link is then played directly.
                    LinkState holder = (LinkState) list.findViewHolderForAdapterPosition(linkSelection.selectedPosition);
                    if (holder != null) {
                        holder.container.performClick();
                    } else {
                        playLink(linkSelection.selectedPosition);
                    }
                } else if (focusedButton != null) {
                    focusedButton.performClick();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer player may already have registered itself, so only this player's own entry is
        // cleared.
        if (app != null && app.currentActivity == this) {
            app.currentActivity = null;
        }
    }
}
