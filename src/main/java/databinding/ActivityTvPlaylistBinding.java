/*
 * Binds the TV playlist screen: the constructor looks up each view under root through
 * BindingViews.require, and inflate builds a detached root for it. The first missing id throws
 * with its resource name, so every field is set once construction returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;
import app.misc.Layout;

/**
 * View binding of activity_tv_playlist: back, add and menu buttons over the list of saved
 * playlists, and the container where an opened playlist's channels are shown.
 */
public final class ActivityTvPlaylistBinding {
    public final View root;
    public final ImageButton backButton;
    public final ImageButton addButton;
    public final ImageButton menuButton;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final FragmentContainerView fragmentContainer;

    public ActivityTvPlaylistBinding(View root) {
        this.root = root;
        backButton = BindingViews.require(root, Id.btn_back);
        addButton = BindingViews.require(root, Id.add_playlist);
        menuButton = BindingViews.require(root, Id.menu_btn);
        // emptyText is filled from the not_available id, not from an id named after the field.
        emptyText = BindingViews.require(root, Id.not_available);
        recyclerView = BindingViews.require(root, Id.recycler_view);
        fragmentContainer = BindingViews.require(root, Id.fragment_container);
    }

    public static ActivityTvPlaylistBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches root itself.
        return new ActivityTvPlaylistBinding(inflater.inflate(Layout.activity_tv_playlist, null, false));
    }
}
