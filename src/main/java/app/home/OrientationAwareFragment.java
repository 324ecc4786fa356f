/*
 * Reports whether a fragment is shown in full-window landscape and, on each configuration change,
 * passes applyOrientation a code picked from orientation, lockedOrientation and fullScreen; the
 * base applyOrientation does nothing, so subclasses supply the effect.
 */
package app.home;

import android.content.res.Configuration;
import android.os.Build;

public abstract class OrientationAwareFragment extends androidx.fragment.app.Fragment {

    public boolean fullScreen = false;
    public boolean lockedOrientation = false;

    public final boolean isLandscape() {
        try {
            // getResources() throws IllegalStateException when the fragment is not attached, and
            // the outer catch turns that into false.
            boolean isLandscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
            boolean isMultiWindow = false;
            // In multi-window mode a landscape configuration still reports false; if the activity
            // lookup throws, the flag stays false and orientation alone decides.
            if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.N) {
              try {
                isMultiWindow =
                    requireActivity()
                        .isInMultiWindowMode();
              } catch (Exception ex) {
              }
            }
            return isLandscape && !isMultiWindow;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void applyOrientation(int desiredOrientation) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The lock takes precedence over fullScreen: landscape with lockedOrientation false and
        // fullScreen true passes 7, while a locked fragment gets 2 in landscape and 1 otherwise.
        if (isLandscape()) {
            if (lockedOrientation) applyOrientation(2);
            else applyOrientation(fullScreen ? 7 : 5);
        } else {
            if (lockedOrientation) applyOrientation(1);
            else applyOrientation(fullScreen ? 4 : 3);
        }
    }
}
