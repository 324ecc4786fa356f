// Declaration only: androidx.customview's ExploreByTouchHelper with its private members under their R8 names
// (h mAccessibilityManager, i mHost, k/l focused virtual view ids, n obtainAccessibilityNodeInfo,
// j clearKeyboardFocusForVirtualView, p requestKeyboardFocusForVirtualView, q sendEventForVirtualView), named by TouchHelperNodeProvider.
package accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

public abstract class ExploreByTouchHelperFields {
    public AccessibilityManager h;
    public View i;
    /**
     * Start at 0; the library uses Integer.MIN_VALUE.
     */
    public int k;
    public int l;

    public abstract NodeInfo n(int virtualViewId);

    public abstract boolean j(int virtualViewId);

    public abstract boolean p(int virtualViewId);

    public abstract boolean q(int virtualViewId, int eventType);
}
