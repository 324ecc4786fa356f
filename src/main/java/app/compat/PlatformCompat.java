/*
 * Static pass-through helpers that call methods on TextView, VelocityTracker, ViewConfiguration,
 * AccessibilityNodeInfo and BackEvent, so callers reach these calls through one class. Each method
 * forwards its arguments unchanged and returns the platform result as it is. The four BackEvent
 * accessors first check the event for null through the Kotlin intrinsics.
 */
package app.compat;

import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlatformCompat {
    public static void setLineHeight(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * Forwards the device id, input source and axis to the scaled lookup, so the minimum can
     * differ per device and axis; the maximum below works the same way.
     */
    public static int getMinFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axeSource, int axisFrom) {
        return viewConfiguration.getScaledMinimumFlingVelocity(deviceId, axeSource, axisFrom);
    }

    public static int getMaxFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axeSource, int axisFrom) {
        return viewConfiguration.getScaledMaximumFlingVelocity(deviceId, axeSource, axisFrom);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Fills the caller's Rect in place with the node's bounds in window coordinates and returns
     * nothing, so the caller must supply the Rect.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo node, Rect outBounds) {
        node.getBoundsInWindow(outBounds);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    /**
     * @see BackEvent#getProgress()
     */
    public static float getProgress(BackEvent backEvent) {
        // checkNotNullParameter throws, naming backEvent, before the getter runs if the event is
        // null; each BackEvent accessor below opens with the same guard.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }
    public static int getSwipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }
    public static float getTouchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }
    public static float getTouchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
