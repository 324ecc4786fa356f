package list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Declaration only: androidx.recyclerview's RecyclerView with its package-private dispatchChildDetached, called by library code merged into AdapterHost.
public abstract class ChildDetachingRecyclerView extends RecyclerView {
    public ChildDetachingRecyclerView(Context context) {
        super(context);
    }

    /**
     * Abstract here, while RecyclerView itself gives this method a body.
     */
    public abstract void dispatchChildDetached(View child);
}
