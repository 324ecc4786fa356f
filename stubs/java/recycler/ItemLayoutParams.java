package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

// Declaration only: androidx.recyclerview's RecyclerView.LayoutParams (mDecorInsets), named by library code merged into TaggedDelegate.
public abstract class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public Rect decorInsets;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
