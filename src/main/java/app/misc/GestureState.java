package app.misc;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

import binding.OverlayBinding;

/**
 * Gesture detector listener of the phone player. GestureTouchListener picks the mode from the
 * first move of a drag; the scroll callbacks here then act on it: 2 brightness (left half), 3
 * volume (right half), 4 seek (horizontal), 5 the "more" panel (leftward from the right edge), 6
 * the controller (upward from the bottom edge).
 */
public final class GestureState extends GestureDetector.SimpleOnGestureListener {
    /** No mode chosen yet; a drag is only classified in this state. */
    public static final int IDLE = 1;

    /** A horizontal drag across the whole view seeks this far. */
    public static final long SEEK_RANGE_MS = 120_000;

    public final GestureTouchListener owner;
    public MotionEvent downEvent;
    public int mode = IDLE;
    /** Values at the start of the current drag, so each move applies the total distance. */
    public float startBrightness;
    public int startVolume;
    public long startPosition;
    public boolean started;

    public GestureState(GestureTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Until a drag mode starts, the lift leaves the controller to the tap below.
        owner.seekActive = true;
        // Cleared on every touch, so each drag reads its own start values.
        started = false;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (owner.controlsVisible) {
            owner.playerView.hideController();
        } else {
            owner.playerView.showController();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The platform may pass a null first event; the stored down event stands in for it.
        MotionEvent first = e1 != null ? e1 : downEvent;
        // Without a chosen mode, or while the player is locked, the scroll is not consumed.
        if (first == null || mode == IDLE || owner.activity.locked) {
            return false;
        }
        // A mode is acting now, so the lift no longer leaves the controller to a tap.
        owner.seekActive = false;
        OverlayBinding overlay = owner.overlayBinding;
        float dx = e2.getX() - first.getX();
        // Screen y grows downward, so dy is positive for an upward drag, which raises brightness
        // and volume.
        float dy = first.getY() - e2.getY();
        switch (mode) {
            case 2: {
                WindowManager.LayoutParams attributes = owner.activity.getWindow().getAttributes();
                if (!started) {
                    // A negative value means the window follows the system brightness; the drag
                    // then starts from 0.5.
                    startBrightness = attributes.screenBrightness < 0 ? 0.5f : attributes.screenBrightness;
                    started = true;
                }
                // A full screen height spans the whole range: from 0.5, a drag up a quarter of the
                // height gives 0.75. Never below 0.01 or above 1.
                float value = Math.max(0.01f, Math.min(1f, startBrightness + dy / owner.screenHeight));
                attributes.screenBrightness = value;
                owner.activity.getWindow().setAttributes(attributes);
                int percent = Math.round(value * 100);
                // Icons: 0–33 % low, 34–66 % medium, 67 % and above full.
                overlay.icon.setImageResource(percent < 34 ? Drawable2.ic_brightness_low
                        : percent < 67 ? Drawable2.ic_brightness_medium : Drawable2.ic_brightness_full);
                showLevel(overlay, percent);
                return true;
            }
            case 3: {
                AudioManager audio = (AudioManager) owner.activity.getSystemService(Context.AUDIO_SERVICE);
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (!started) {
                    startVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                    started = true;
                }
                // A full height spans the whole range: max 15, start 5, a drag up half the height
                // gives 5 + round(7.5) = 13.
                int volume = Math.max(0, Math.min(max, startVolume + Math.round(dy / owner.screenHeight * max)));
                // Flags 0 show no system volume bar; the overlay shows the level instead.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                overlay.icon.setImageResource(volume == 0 ? Drawable2.volume_off_24px : Drawable2.volume_up_24px);
                // Integer percent, e.g. 13 * 100 / 15 = 86; a zero max shows 0.
                showLevel(overlay, max == 0 ? 0 : volume * 100 / max);
                return true;
            }
            case 4: {
                Player player = owner.timeBar;
                if (player == null || !player.isCurrentMediaItemSeekable()) {
                    return false;
                }
                if (!started) {
                    startPosition = player.getCurrentPosition();
                    started = true;
                }
                // A drag of half the width moves 60,000 ms: 540 px right on a 1080 px screen seeks
                // 60 s ahead. Never below 0.
                long target = Math.max(0, startPosition + (long) (dx / owner.screenWidth * SEEK_RANGE_MS));
                long duration = player.getDuration();
                if (duration != C.TIME_UNSET) {
                    target = Math.min(target, duration);
                }
                // The overlay stays after the lift; the seek happens when the last scheduled
                // hide runs, one second after the last move.
                owner.controlsHidden = true;
                // Each move makes the hides scheduled by earlier moves no longer the last.
                owner.hideSequence++;
                owner.hideTime = target;
                overlay.root.setVisibility(View.VISIBLE);
                overlay.icon.setImageResource(dx < 0 ? Drawable2.ic_rewind : Drawable2.ic_forward);
                // With an unknown duration (C.TIME_UNSET is negative) or zero, the ring shows an
                // empty 0 of 1.
                overlay.progressRing.setProgressMax(duration > 0 ? duration : 1);
                overlay.progressRing.setProgress(duration > 0 ? target : 0);
                overlay.timeText.setText(Util.getStringForTime(owner.timeBuilder, owner.timeFormatter, target));
                owner.scheduleHide(target);
                return true;
            }
            case 5:
                // The panel toggles once per drag, not once per move.
                if (!started) {
                    started = true;
                    owner.activity.toggleMorePanel();
                }
                return true;
            case 6:
                if (!started) {
                    started = true;
                    owner.playerView.showController();
                }
                // The controller this swipe brought up stays after the lift.
                owner.seekActive = true;
                return true;
            default:
                return false;
        }
    }

    private static void showLevel(OverlayBinding overlay, int percent) {
        overlay.root.setVisibility(View.VISIBLE);
        overlay.progressRing.setProgressMax(100f);
        overlay.progressRing.setProgress(percent);
        overlay.timeText.setText(percent + "%");
    }
}
