/*
 * Layout params carrying a behavior, whose insets method is abstract here, unlike androidx's
 * default that returns the insets unchanged.
 */
package coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import insets.WindowInsetsCompat;

// Declaration only: androidx.coordinatorlayout's CoordinatorLayout.LayoutParams, named by library code merged into AdapterHost.
public abstract class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Behavior behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    // CoordinatorLayout.Behavior.
    public abstract static class Behavior {
        public abstract WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsCompat insets);
    }
}
