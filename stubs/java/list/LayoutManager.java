package list;

import android.view.View;

// Declaration only: androidx.recyclerview's RecyclerView.LayoutManager, named by library code merged into AdapterHost.
public abstract class LayoutManager {
    public abstract View getChildAt(int index);

    public abstract int getPaddingLeft();

    public abstract int getPaddingRight();

    public abstract int getWidth();
}
