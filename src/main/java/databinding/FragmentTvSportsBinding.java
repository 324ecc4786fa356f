/*
 * Holds the TV sports fragment's views. Every field is final and set once by the constructor,
 * which does no lookup or null check, so the code that creates it must find each view under the
 * RelativeLayout root.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_tv_sports.
 */
public final class FragmentTvSportsBinding {
    public final RelativeLayout root;
    /** fragment_container_sp: holds a nested playlist's fragment. */
    public final FragmentContainerView container;
    public final TextView notAvailable;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;

    /**
     * Argument order matters: root and container come first, then notAvailable, progress and
     * recyclerView.
     */
    public FragmentTvSportsBinding(RelativeLayout root, FragmentContainerView container, TextView notAvailable,
            ProgressBar progress, RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.notAvailable = notAvailable;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }
}
