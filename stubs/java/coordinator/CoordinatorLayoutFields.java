package coordinator;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import insets.WindowInsetsCompat;

// Declaration only: androidx.coordinatorlayout's CoordinatorLayout with its private insets fields, read by library code merged into AdapterHost.
public abstract class CoordinatorLayoutFields extends CoordinatorLayout {
    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayoutFields(Context context) {
        super(context);
    }
}
