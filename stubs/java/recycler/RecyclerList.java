package recycler;

import android.view.View;

// Declaration only: androidx.recyclerview's RecyclerView.LayoutManager, named by library code merged into TaggedDelegate.
public abstract class RecyclerList {
    public int listHeight;

    public abstract int bottomPadding();

    public abstract View childAt(int index);

    public abstract int childTotal();
}
