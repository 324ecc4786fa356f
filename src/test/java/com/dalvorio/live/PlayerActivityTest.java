/*
 * Runs the phone player against files served from stubs/data by a local server, which each test
 * starts on a free port and closes afterwards. play passes the links extra, built by
 * TvPlayerActivityTest.links from groups of four strings, and waits until the player has played.
 * requests then shows what the server received, so the tests can check the headers sent. The tests
 * cover moving past a failing link, the control buttons, touch gestures, the video ad on the home
 * screen and the network-stream dialog with ClearKey.
 */
package com.dalvorio.live;

import static com.dalvorio.live.tv.TvPlayerActivityTest.links;
import static com.dalvorio.live.tv.TvPlayerActivityTest.played;
import static com.dalvorio.live.tv.TvPlayerActivityTest.requests;
import static com.dalvorio.live.tv.TvPlayerActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.dialog.TrackSelectionDialog;
import app.dialog.NetworkStreamDialog;
import app.home.PlayerFragment;
import app.misc.Id;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import model.AppDetail;

import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The phone player against the stand-in's streams (stubs/data). */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and server.url() reports the one chosen.
        server = new StandInServer(0, Paths.get("stubs/data"));
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * The strings come in groups of four: name, link, scheme and api.
     */
    private PlayerActivity play(String... nameLinkSchemeApi) throws Exception {
        Intent intent = new Intent().putExtra("title", "Stand-in").putExtra("links", links(nameLinkSchemeApi));
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().visible().get();
        runUntil(() -> played(activity.player));
        return activity;
    }

    private static void idle() {
        // Runs the main looper while advancing its clock 300 ms, so delayed posts such as dialog
        // and panel work run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void playsPastADeadLinkWithItsHeadersAndTheControlsChangeThePlayer() throws Exception {
        // The test expects the first link to fail, because it asserts below that gone.m3u8 was
        // requested and that playback ended on the link at position 1.
        PlayerActivity activity = play("Dead", server.url() + "live/gone.m3u8", "", "",
                "HLS", server.url() + "live/stream.m3u8|User-Agent=PhoneTest/1.0&Referer=http://ref.test/", "", "");
        assertTrue(played(activity.player));
        assertEquals(1, activity.linkAdapter.selectedPosition);
        assertTrue(requests(server, "live/gone.m3u8").length() > 0);
        // The headers after the pipe reach the segment requests too, not only the playlist; the
        // log spells the first one "User-agent".
        assertTrue(requests(server, "live/seg0.mp4").contains("User-agent: PhoneTest/1.0"));
        assertTrue(requests(server, "live/stream.m3u8").contains("Referer: http://ref.test/"));

        activity.controlsBinding.muteButton.performClick();
        assertEquals(0f, activity.player.getVolume(), 0f);
        activity.controlsBinding.resizeButton.performClick();
        // One press of the resize button gives RESIZE_MODE_FILL.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        activity.controlsBinding.settingsButton.performClick();
        idle();
        // The settings button adds a TrackSelectionDialog to the fragment manager.
        assertNotNull(findDialog(activity));
        findDialog(activity).dismiss();
        activity.controlsBinding.moreButton.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.fragmentContainer.getVisibility());
        activity.controlsBinding.lockButton.performClick();
        // While locked, the top bar is INVISIBLE; the second press unlocks, so that the back
        // button can finish the activity.
        assertEquals(View.INVISIBLE, activity.controlsBinding.topBar.getVisibility());
        activity.controlsBinding.lockButton.performClick();
        activity.controlsBinding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static TrackSelectionDialog findDialog(PlayerActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrackSelectionDialog) {
                return (TrackSelectionDialog) fragment;
            }
        }
        // Returns null when no TrackSelectionDialog is added.
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch and must not be used after this.
        event.recycle();
    }

    /** Presses at (x1, y1) and moves to (x2, y2) in steps, leaving the finger down. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 5; i++) {
            // Each of the five steps moves a fifth of the way. For example, 0.6h up to 0.1h moves
            // 0.1h per step. No ACTION_UP is sent, so the caller decides when the finger lifts.
            touch(view, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
        }
    }

    @Test
    public void dragsOnThePlayerSetBrightnessVolumeAndPositionAndOpenTheEdges() throws Exception {
        PlayerActivity activity = play("HLS", server.url() + "live/stream.m3u8", "", "");
        View view = activity.playerView;
        float w = view.getWidth();
        float h = view.getHeight();
        View overlay = activity.binding.overlay.root;

        // Up on the left half: brightness, shown in the overlay until the finger lifts.
        drag(view, w / 4, h * 0.6f, w / 4, h * 0.1f);
        // An upward drag of half the height on the left half raises the window brightness above
        // 0.5.
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0.5f);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(activity.binding.overlay.timeText.getText().toString().endsWith("%"));
        touch(view, MotionEvent.ACTION_UP, w / 4, h * 0.1f);
        // Lifting the finger hides the overlay at once.
        assertEquals(View.GONE, overlay.getVisibility());

        // Up on the right half: the music volume.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5 so that a raise can be measured.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        drag(view, w * 3 / 4, h * 0.6f, w * 3 / 4, h * 0.1f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 5);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        touch(view, MotionEvent.ACTION_UP, w * 3 / 4, h * 0.1f);

        // Leftwards across the middle: seek back, done a second after the last move.
        AtomicLong seekedTo = new AtomicLong(-1);
        activity.player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo now, int reason) {
                // Only seek discontinuities are recorded, so other position jumps leave -1 in
                // place.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    seekedTo.set(now.positionMs);
                }
            }
        });
        drag(view, w * 0.6f, h / 2, w * 0.1f, h / 2);
        touch(view, MotionEvent.ACTION_UP, w * 0.1f, h / 2);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // On lift the seek is still pending and the overlay stays up.
        assertEquals(-1, seekedTo.get());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // After 1100 ms of looper time the seek has run. A backward seek this early ends at
        // position 0, and the overlay hides with it.
        assertEquals(0, seekedTo.get());
        assertEquals(View.GONE, overlay.getVisibility());

        // Leftwards from the right edge: the suggestions panel; up from the bottom edge: controls.
        drag(view, w - h * 0.1f, h / 2, w - h * 0.1f - 80, h / 2);
        touch(view, MotionEvent.ACTION_UP, w - h * 0.1f - 80, h / 2);
        assertNotNull(activity.moreFragment);
        // Hiding the controller first lets the check below show that the swipe up from the bottom
        // brought it back.
        activity.playerView.hideController();
        idle();
        // The drag starts at 0.95h and moves 70 pixels up.
        drag(view, w / 2, h * 0.95f, w / 2, h * 0.95f - 70);
        touch(view, MotionEvent.ACTION_UP, w / 2, h * 0.95f - 70);
        idle();
        assertTrue(activity.playerView.isControllerFullyVisible());

        // Locked, a drag changes nothing.
        activity.setLocked(true);
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        drag(view, w / 4, h * 0.6f, w / 4, h * 0.1f);
        // While locked, the same brightness drag leaves the window brightness exactly as it was.
        assertEquals(brightness, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theVideoAdPlaysOverTheHomeScreenAndSkipsAfterItsCountdown() throws Exception {
        AppDetail detail = new AppDetail();
        detail.videoAd = server.url() + "media/video.mov";
        detail.videoAdAction = server.url() + "index.html";
        // The ad's media and action URLs reach MainActivity in the AppDetail passed as the
        // "appDetail" extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("appDetail", detail))
                .setup().visible().get();
        PlayerFragment ad = main.videoAdFragment;
        // Too early: the button shows the countdown and the ad stays. (Each loop of the short clip
        // counts down once, so this is pressed before the clip has looped.)
        assertTrue(ad.skipCountdown > 0);
        // fourthView is the skip button: while the countdown is positive it shows "Skip in " and a
        // press leaves the ad in place.
        assertTrue(ad.binding.fourthView.getText().toString().startsWith("Skip in "));
        ad.binding.fourthView.performClick();
        assertNotNull(main.videoAdFragment);
        runUntil(() -> ad.player != null && played(ad.player));
        assertEquals(View.VISIBLE, main.binding.videoAdContainer.getVisibility());
        assertTrue(requests(server, "media/video.mov").length() > 0);
        // fifthView opens the ad's action URL.
        ad.binding.fifthView.performClick();
        assertEquals(detail.videoAdAction, shadowOf(main).getNextStartedActivity().getDataString());

        runUntil(() -> ad.skipCountdown == 0);
        assertEquals("Skip", ad.binding.fourthView.getText().toString());
        ad.binding.fourthView.performClick();
        idle();
        // After the skip the fragment is removed and videoAdFragment is cleared.
        assertEquals(null, main.videoAdFragment);
        assertEquals(View.GONE, main.binding.videoAdContainer.getVisibility());
        assertFalse(ad.isAdded());
    }

    @Test
    public void theNetworkStreamDialogPlaysItsUrlWithItsRefererAndClearKey() throws Exception {
        // An empty AppDetail is enough here because only the drawer menu is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("appDetail", new AppDetail()))
                .setup().visible().get();
        main.binding.navigationView.getMenu().performIdentifierAction(Id.network_streem, 0);
        idle();
        // The last NetworkStreamDialog found is kept; if none were added, the next line would
        // throw NullPointerException.
        NetworkStreamDialog dialog = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NetworkStreamDialog) {
                dialog = (NetworkStreamDialog) fragment;
            }
        }
        dialog.binding.url.setText(server.url() + "dash/clearkey.mpd");
        dialog.binding.referer.setText("http://ref.test/");
        // Passing false to setText sets the drop-down text without filtering it against the
        // choices.
        dialog.binding.drmType.setText("ClearKey", false);
        dialog.binding.drmKey.setText("0123456789abcdef0123456789abcdef:00112233445566778899aabbccddeeff");
        dialog.binding.play.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, started).setup().visible().get();
        // The wait is for known tracks rather than playback, which is enough to read a track
        // format.
        runUntil(() -> !activity.player.getCurrentTracks().isEmpty());
        assertTrue(requests(server, "dash/clearkey.mpd").contains("Referer: http://ref.test/"));
        Format format = activity.player.getCurrentTracks().getGroups().get(0).getTrackFormat(0);
        // CRYPTO_TYPE_FRAMEWORK marks the track as decrypted through platform DRM, which shows
        // that the ClearKey settings reached the player.
        assertEquals(C.CRYPTO_TYPE_FRAMEWORK, format.cryptoType);
    }
}
