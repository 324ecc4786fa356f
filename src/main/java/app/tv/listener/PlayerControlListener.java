/*
 * Handles clicks on the TV player screen, choosing what to do from the action code fixed at
 * construction. Code 0 backs out, 1 plays, 2 pauses, 3 cycles the resize mode, 4 opens track
 * selection, 5 toggles mute, and any other code opens the channel or event overlay. Every branch
 * reads and writes state held on the activity: the ExoPlayer, the control buttons, the focus list
 * and the overlay controller.
 */
package app.tv.listener;

import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.dialog.TrackSelectionDialog;
import app.misc.Drawable2;
import app.misc.Id;
import app.tv.BaseTvFragment;
import app.tv.TvChannelsFragment;
import app.tv.TvEventsFragment;

import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.tv.TvPlayerActivity;

import overlay.OverlayState;

import app.viewmodel.EventViewModel;
import app.viewmodel.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PlayerControlListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; any value above 5 lands in the overlay branch.
     */
    public final int action;
    public final TvPlayerActivity activity;


    public PlayerControlListener(TvPlayerActivity tvPlayerActivity, int i) {
        this.action = i;
        this.activity = tvPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        TvPlayerActivity tvPlayerActivity = this.activity;
        switch (this.action) {

            // A visible overlay is hidden and marked not visible instead of leaving the screen. A
            // second press then finishes the activity.
            case 0:
                OverlayState overlayController = tvPlayerActivity.overlayController;
                if (overlayController.visible) {
                    ((FragmentContainerView) overlayController.container).setVisibility(View.GONE);
                    overlayController.visible = false;
                } else {
                    tvPlayerActivity.finish();
                }
                break;
            case 1:
                ExoPlayer playbackControl = tvPlayerActivity.player;
                if (playbackControl != null) {
                    // With playbackFailed set, the stream is restarted from the saved url, key,
                    // licence and cookie fields instead of resuming. The flag is then cleared so
                    // the next press resumes.
                    if (tvPlayerActivity.playbackFailed) {
                        tvPlayerActivity.startPlayback(tvPlayerActivity.streamUrl, tvPlayerActivity.streamKey, tvPlayerActivity.streamLicense, tvPlayerActivity.streamCookie, null);
                        tvPlayerActivity.playbackFailed = false;
                    } else {
                        // After playing, the pause button replaces the play button both on screen
                        // and in slot 5 of buttonList. Focus navigation through that slot
                        // therefore reaches the button that is now shown.
                        playbackControl.play();
                        ((ImageButton) tvPlayerActivity.controls.playButton).setVisibility(View.GONE);
                        ((ImageButton) tvPlayerActivity.controls.pauseButton).setVisibility(View.VISIBLE);
                        tvPlayerActivity.buttonList.set(5, (ImageButton) tvPlayerActivity.controls.pauseButton);
                        // The old focus background is cleared before focusedButton is reassigned.
                        // The newly focused button is then highlighted.
                        tvPlayerActivity.clearFocusBackground();
                        tvPlayerActivity.focusedButton = (ImageButton) tvPlayerActivity.controls.pauseButton;
                        tvPlayerActivity.highlightFocusedButton();
                    }
                }
                break;
            case 2:
                ExoPlayer playerEngine = tvPlayerActivity.player;
                if (playerEngine != null) {
                    playerEngine.pause();
                    playerEngine.setPlayWhenReady(false);
                    ((ImageButton) tvPlayerActivity.controls.pauseButton).setVisibility(View.GONE);
                    ((ImageButton) tvPlayerActivity.controls.playButton).setVisibility(View.VISIBLE);
                    // This mirrors the play branch: the play button takes slot 5 and the focus.
                    tvPlayerActivity.buttonList.set(5, (ImageButton) tvPlayerActivity.controls.playButton);
                    tvPlayerActivity.clearFocusBackground();
                    tvPlayerActivity.focusedButton = (ImageButton) tvPlayerActivity.controls.playButton;
                    tvPlayerActivity.highlightFocusedButton();
                }
                break;
            case 3:
                // The resize mode cycles 0 to 3 to 4 and back to 0, swapping the icon each time.
                // Mode 0 becomes 3 with the crop icon, 3 becomes 4 with the fit icon, and 4
                // becomes 0 with the fill icon. Any other mode is left unchanged.
                int resizeMode = tvPlayerActivity.playerView.getResizeMode();
                // Every inner path ends in break or return, so control never falls through into
                // case 4.
                if (resizeMode != 0) {
                    if (resizeMode != 3) {
                        if (resizeMode == 4) {
                            tvPlayerActivity.playerView.setResizeMode(0);
                            ((ImageButton) tvPlayerActivity.controls.resizeButton).setImageResource(Drawable2.mode_fill);
                            break;
                        } else {
                            return;
                        }
                    } else {
                        tvPlayerActivity.playerView.setResizeMode(4);
                        ((ImageButton) tvPlayerActivity.controls.resizeButton).setImageResource(Drawable2.mode_fit);
                        break;
                    }
                } else {
                    tvPlayerActivity.playerView.setResizeMode(3);
                    ((ImageButton) tvPlayerActivity.controls.resizeButton).setImageResource(Drawable2.mode_crop);
                    return;
                }
            case 4:
                ExoPlayer playerEngine2 = tvPlayerActivity.player;
                // The dialog opens only when a player exists and has tracks the dialog supports.
                // The instance is kept in overlayFragment.
                if (playerEngine2 != null && TrackSelectionDialog.hasSupportedTracks(playerEngine2)) {
                    tvPlayerActivity.overlayFragment = TrackSelectionDialog.newInstance(tvPlayerActivity.player, null);
                    // show attaches the dialog through the activity's support fragment manager
                    // with no tag.
                    tvPlayerActivity.overlayFragment.show(tvPlayerActivity.getSupportFragmentManager(), null);
                }
                break;
            case 5:
                // Muting stores the current volume in volumeBeforeMute and sets
                // the volume to 0, and unmuting restores the stored value. For example, 0.8
                // becomes 0.0 when muted and 0.8 again when unmuted.
                if (tvPlayerActivity.muted) {
                    tvPlayerActivity.player.setVolume(tvPlayerActivity.volumeBeforeMute);
                    ((ImageButton) tvPlayerActivity.controls.volumeButton).setImageResource(Drawable2.volume_up_24px);
                    tvPlayerActivity.muted = false;
                } else {
                    // volumeBeforeMute is captured only when muting. Each unmute restores the
                    // level from just before the latest mute.
                    tvPlayerActivity.volumeBeforeMute = tvPlayerActivity.player.getVolume();
                    tvPlayerActivity.player.setVolume(0.0f);
                    ((ImageButton) tvPlayerActivity.controls.volumeButton).setImageResource(Drawable2.volume_off_24px);
                    tvPlayerActivity.muted = true;
                }
                break;
            default:
                // visible is set up front and reset further down if there is nothing to show. An
                // existing fragment is simply shown again, so no second fragment is added.
                // Otherwise channels take priority over events.
                OverlayState overlayController2 = tvPlayerActivity.overlayController;
                overlayController2.visible = true;
                BaseTvFragment currentFragment = (BaseTvFragment) overlayController2.currentFragment;
                View container = (FragmentContainerView) overlayController2.container;
                if (currentFragment == null) {
                    ProApplication app = (ProApplication) overlayController2.app;
                    ArrayList channelList = app.channelList;
                    TvPlayerActivity activity2 = (TvPlayerActivity) overlayController2.activity;
                    if (channelList != null) {
                        // Obtaining the model through ViewModelProvider(activity) scopes it to the
                        // activity. The same instance comes back to anything else that asks with
                        // that activity.
                        PlayerViewModel playerViewModel = (PlayerViewModel) (new ViewModelProvider(activity2)).get(PlayerViewModel.class);
                        playerViewModel.channels = channelList;
                        playerViewModel.title = "Channels";
                        TvChannelsFragment channelsFragment = new TvChannelsFragment();
                        FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                        FragmentTransaction channelsTransaction = supportFragmentManager.beginTransaction();
                        // The fragment is added into fragment_container and remembered as
                        // currentFragment, so later presses reuse it.
                        channelsTransaction.add(Id.fragment_container, channelsFragment, null);
                        channelsTransaction.commit();
                        overlayController2.currentFragment = channelsFragment;
                        ((FragmentContainerView) container).setVisibility(View.VISIBLE);
                        return;
                    } else if (app.events != null) {
                        List eventList = app.events;
                        EventViewModel eventsViewModel = (EventViewModel) (new ViewModelProvider(activity2)).get(EventViewModel.class);
                        eventsViewModel.items = eventList;
                        TvEventsFragment eventsFragment = new TvEventsFragment();
                        FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                        FragmentTransaction eventsTransaction = supportFragmentManager2.beginTransaction();
                        eventsTransaction.add(Id.fragment_container, eventsFragment, null);
                        eventsTransaction.commit();
                        overlayController2.currentFragment = eventsFragment;
                        ((FragmentContainerView) container).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // With neither list loaded, the overlay is marked hidden again and the
                        // container's visibility is not touched.
                        overlayController2.visible = false;
                        return;
                    }
                } else {
                    ((FragmentContainerView) container).setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
