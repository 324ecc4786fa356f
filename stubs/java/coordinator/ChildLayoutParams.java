package coordinator;

import android.view.ViewGroup;

// Declaration only: androidx.coordinatorlayout's CoordinatorLayout.LayoutParams, named by library code merged into AdapterHost.
public abstract class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
