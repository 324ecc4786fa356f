/*
 * Turns single-finger touches on a media3 PlayerView into gesture modes and forwards every event
 * to a GestureDetector. onTouch stores the down event in the shared GestureState. On the first
 * move of at least 50 px it classifies the gesture by direction and start region, and on lift it
 * resets the overlay and the mode. The detector is reached through AdapterHost, which is built
 * with the same GestureState. scheduleHide and HideControlsTask share hideSequence as a token to
 * hide the overlay after a delay and optionally seek.
 */
package app.misc;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalvorio.live.PlayerActivity;

import androidx.media3.common.Player;

import app.animation.AdapterHost;
import binding.OverlayBinding;
import widget.VisibilityListenerAdapter;

import java.util.Formatter;
import java.util.Locale;

public final class GestureTouchListener implements View.OnTouchListener {
    public final PlayerActivity activity;
    public final OverlayBinding overlayBinding;
    public final PlayerView playerView;
    /**
     * The player that HideControlsTask seeks when its position is not -5.
     */
    public Player timeBar;
    public final GestureState gestureState;
    public final AdapterHost gestureHelper;
    public final StringBuilder timeBuilder;
    public final Formatter timeFormatter;
    /**
     * Window size measured once in the constructor; it is not refreshed on rotation.
     */
    public final int screenWidth;
    public final int screenHeight;
    /**
     * -1 marks "no drag in progress"; lift resets both coordinates to -1.
     */
    public float dragStartX;
    public float dragStartY;
    public boolean controlsHidden;
    /**
     * Token for pending hide tasks: a task runs only if this still equals the value captured when
     * it was posted, and a run sets it back to -1.
     */
    public int hideSequence;
    public boolean controlsVisible;
    public boolean seekActive;
    public boolean scrubbing;
    public long hideTime;

    public GestureTouchListener(PlayerActivity hostActivity, OverlayBinding overlay, PlayerView view, Player seekHandler) {
        // GestureState gets this listener as its owner, so onTouch reaches the overlay and player
        // through gestureState.owner.
        gestureState = new GestureState(this);
        gestureHelper = new AdapterHost(hostActivity, gestureState);
        // API 30 and above reads the current window bounds; older versions fall back to the
        // default display's size.
        if (Build.VERSION.SDK_INT >= 30) {
            Rect rect = hostActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
            screenWidth = rect.width();
            screenHeight = rect.height();
        } else {
            Display display = hostActivity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
        }
        dragStartX = -1.0F;
        dragStartY = -1.0F;
        hideSequence = -1;
        hideTime = 0;
        controlsVisible = false;
        seekActive = false;
        scrubbing = false;
        controlsHidden = false;
        activity = hostActivity;
        overlayBinding = overlay;
        playerView = view;
        timeBar = seekHandler;
        timeBuilder = new StringBuilder();
        // Formatted output is appended to timeBuilder, so the builder must be cleared between
        // uses.
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        VisibilityListenerAdapter adapter = new VisibilityListenerAdapter(10, this);
        view.setControllerVisibilityListener(adapter);
    }

    /**
     * Returns the view's edges in its parent's coordinates; onTouch builds its hit regions from
     * only right and bottom, with each region anchored at 0.
     */
    public Rect getViewBounds() {
        View view;
        view = this.playerView;
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Captures hideSequence now and posts the check for one second later on the main thread.
     * Example: if the captured value is 3 and something changes hideSequence before the delay
     * ends, the task returns without acting. Pass -5 to hide without seeking.
     */
    public void scheduleHide(long position) {
        int sequence = hideSequence;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new HideControlsTask(this, sequence, position), 1000);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A null event is not consumed, and it is not forwarded to the detector.
        if (event == null) {
            return false;
        }
        int state = GestureState.IDLE;
        GestureState gestureState = this.gestureState;
        GestureTouchListener owner = gestureState.owner;
        // Multi-touch events skip classification but still reach the detector below.
        if (event.getPointerCount() == 1) {
            int action = event.getAction();
            switch (action) {
                // ACTION_DOWN keeps its own copy of the event, because the framework reuses the
                // live event object.
                case 0: {
                    gestureState.downEvent = MotionEvent.obtain(event);
                    break;
                }
                // ACTION_UP: the overlay reset runs only when controlsHidden is false; the mode
                // reset and the clearing of the down event always run.
                case 1: {
                    if (!owner.controlsHidden) {
                        owner.scrubbing = false;
                        owner.dragStartX = -1;
                        owner.dragStartY = -1;
                        OverlayBinding overlayBinding = owner.overlayBinding;
                        ((CircularProgressBar) overlayBinding.progressRing)
                                .setProgressMax(100.0f);
                        ((CircularProgressBar) overlayBinding.progressRing)
                                .setProgress(0.0f);
                        ((LinearLayout) overlayBinding.root)
                                .setVisibility(View.GONE);
                        ((TextView) overlayBinding.timeText)
                                .setText("00:00");
                        // The controller is hidden on lift only if it was shown and no seek is
                        // active.
                        if (owner.controlsVisible) {
                            if (!owner.seekActive) {
                                PlayerView playerView = owner.playerView;
                                playerView.hideController();
                            }
                        }
                    }
                    // Mode 1 is the unclassified state that the move branch waits for.
                    gestureState.mode = 1;
                    gestureState.downEvent = null;
                    break;
                }
                case 2: {
                    // Only the first qualifying move classifies a gesture; once the mode is set to
                    // anything other than 1, later moves keep it until lift.
                    if (gestureState.mode != 1) {
                        break;
                    }
                    MotionEvent downEvent = gestureState.downEvent;
                    if (downEvent != null) {
                        float downX = downEvent.getX();
                        float downY = downEvent.getY();
                        float currentX = event.getX();
                        float currentY = event.getY();
                        float deltaY = downY - currentY;
                        float deltaX = downX - currentX;
                        // Positive for a finger moving right, whereas deltaX and deltaY are
                        // positive for left and up.
                        float progress = currentX - downX;
                        int newMode;
                        // A horizontal gesture needs at least 50 px of sideways travel, and more
                        // sideways than vertical travel. Example: a view 1920 wide and 1080 tall
                        // gives min 1080 * 0.2 = 216, so the right-edge strip spans x from 1704 to
                        // 1920.
                        if (Math.abs(progress) >= 50.0f && Math.abs(progress) > Math.abs(currentY - downY)) {
                            // Horizontal swipe: starting near the right edge and moving left is treated separately
                            Rect rect = new Rect((int) (owner.getViewBounds().right - Math.min(owner.getViewBounds().bottom, owner.getViewBounds().right) * 0.2), 0,
                                    owner.getViewBounds().right, owner.getViewBounds().bottom);
                            // Mode 5 only when the finger went down inside that strip and moved
                            // left; any other horizontal swipe is mode 4.
                            newMode = rect.contains((int) downX, (int) downY) && deltaX > 0.0F ? 5 : 4;
                        } else if (Math.abs(currentY - downY) >= 50.0f) {
                            // Vertical swipe: bottom edge upwards, otherwise right or left half
                            Rect rect = new Rect(0, (int) (owner.getViewBounds().bottom - Math.min(owner.getViewBounds().bottom, owner.getViewBounds().right) * 0.2), owner.getViewBounds().right, owner.getViewBounds().bottom);
                            // The bottom strip has the same 20% depth; with bottom 1080 it spans y
                            // from 864 to 1080, and it needs an upward move for mode 6.
                            if (rect.contains((int) downX, (int) downY) && deltaY > 0.0F) {
                                newMode = 6;
                            } else if (new Rect(owner.getViewBounds().right / 2, 0, owner.getViewBounds().right,
                                    owner.getViewBounds().bottom).contains((int) downX, (int) downY)) {
                                // Right half (x from right/2) gives mode 3 and left half gives
                                // mode 2; Rect.contains excludes the right and bottom edges, so a
                                // touch exactly on them falls through to 1.
                                newMode = 3;
                            } else if (new Rect(0, 0, owner.getViewBounds().right / 2,
                                    owner.getViewBounds().bottom).contains((int) downX, (int) downY)) {
                                newMode = 2;
                            } else {
                                newMode = 1;
                            }
                        } else {
                            // Movement below both 50 px thresholds leaves the gesture
                            // unclassified, so a later move can still classify it.
                            newMode = 1;
                        }
                        gestureState.mode = newMode;
                    }
                    break;
                }
            }
        }
        ((GestureDetector) owner.gestureHelper.target).onTouchEvent(event);
        // Every non-null event is consumed, so views beneath never receive these touches.
        return true;
    }
}
