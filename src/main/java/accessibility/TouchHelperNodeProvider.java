/*
 * Connects a platform accessibility node provider to an ExploreByTouchHelperFields host. Node
 * requests get copies of the host's node infos. Actions on virtual ids go to the host view, to the
 * host's focus handling, or, for clicks, to the chip behind a ChipTouchHelper. Accessibility focus
 * is kept in the host's field k, where Integer.MIN_VALUE means no virtual view has it. Each change
 * made here invalidates the host view and passes an AccessibilityEvent type to q.
 */
package accessibility;

import compat.ViewCompatFields;

import app.compat.ResultContract;

import chips.ChipTouchHelper;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

/**
 * Accessibility node provider forwarding node queries and actions to its ExploreByTouchHelper host; virtual view ids
 * below address host items.
 */
public final class TouchHelperNodeProvider extends ResultContract {
    public final ExploreByTouchHelperFields v;

    public TouchHelperNodeProvider(ExploreByTouchHelperFields host) {
        super(2);
        this.v = host;
    }

    @Override
    public final NodeInfo getPendingFragment(int virtualViewId) {
        // AccessibilityNodeInfo.obtain makes a new instance from the host's node, so the caller
        // does not share the host's object.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.v.n(virtualViewId).a);
        NodeInfo nodeInfo = new NodeInfo(info);
        return nodeInfo;
    }

    @Override
    public final NodeInfo getPendingFragmentAt(int focusedId) {
        ExploreByTouchHelperFields host = this.v;
        // Focus type 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY and reads k; any other type,
        // such as input focus 1, reads l.
        int virtualViewId = focusedId == 2 ? host.k : host.l;
        if (virtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return getPendingFragment(virtualViewId);
    }

    @Override
    public final boolean handleActionResult(int virtualViewId, int action, Bundle arguments) {
        boolean handled;
        ExploreByTouchHelperFields host = this.v;
        View hostView = host.i;
        // Id -1 addresses the host view itself, so the action goes to the real view rather than to
        // a virtual item.
        if (virtualViewId == -1) {
            WeakHashMap weakHashMap = ViewCompatFields.a;
            return hostView.performAccessibilityAction(action, arguments);
        }
        // Action codes follow AccessibilityNodeInfo: 1 focus (passed to p at the end), 2 clear
        // focus, 64 accessibility focus, 128 clear accessibility focus and 16 click.
        if (action != 1) {
            if (action == 2) {
                return host.j(virtualViewId);
            }
            if (action != 64) {
                if (action != 128) {
                    ChipTouchHelper chipHelper = (ChipTouchHelper) host;
                    if (action != 16) {
                        return false;
                    }
                    chips.ChipFields chip = chipHelper.q;
                    // Virtual id 0 clicks the chip through performClick, id 1 runs the listener
                    // stored in B, and other ids return false.
                    if (virtualViewId == 0) return chip.performClick();
                    if (virtualViewId != 1) return false;
                    // Sound effect 0 is SoundEffectConstants.CLICK; the result is true only when B
                    // holds a listener to run.
                    chip.playSoundEffect(0);
                    View.OnClickListener clickListener = chip.B;
                    if (clickListener != null) {
                        clickListener.onClick(chip);
                        handled = true;
                    } else {
                        handled = false;
                    }
                    if (chip.N_3) {
                        chip.M.q(1, 1);
                        return handled;
                    }
                    return handled;
                }
                // Clearing is accepted only for the id that currently holds accessibility focus.
                if (host.k != virtualViewId) {
                    return false;
                }
                host.k = Integer.MIN_VALUE;
                hostView.invalidate();
                // 65536 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED.
                host.q(virtualViewId, 65536);
                return true;
            }
            AccessibilityManager accessibilityManager = host.h;
            // Focus is granted only while touch exploration is on, and asking again for the id
            // that already has it returns false.
            if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                int previousVirtualViewId = host.k;
                if (previousVirtualViewId != virtualViewId) {
                    // The previous holder is cleared first, so at most one id is focused; moving
                    // from id 0 to 1 reports cleared for 0, then 32768
                    // (TYPE_VIEW_ACCESSIBILITY_FOCUSED) for 1.
                    if (previousVirtualViewId != Integer.MIN_VALUE) {
                        host.k = Integer.MIN_VALUE;
                        host.i.invalidate();
                        host.q(previousVirtualViewId, 65536);
                    }
                    host.k = virtualViewId;
                    hostView.invalidate();
                    host.q(virtualViewId, 32768);
                    return true;
                }
            }
            return false;
        }
        return host.p(virtualViewId);
    }
}
