package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

// Declaration only: androidx.core's AccessibilityNodeInfoCompat (a = mInfo; also Q.e in TouchHelperNodeProvider), named by library code merged into ResultContract.
public class NodeInfo {
    public AccessibilityNodeInfo a;

    /**
     * Leaves a null; AccessibilityNodeInfoCompat keeps info.
     */
    public NodeInfo(AccessibilityNodeInfo info) {
    }
}
