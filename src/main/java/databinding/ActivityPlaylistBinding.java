/*
 * Looks up the playlist screen's views under one inflated root, each through BindingViews.require.
 * Construction either sets every field or throws a NullPointerException naming the first missing
 * id. inflate creates the root detached from any parent and passes it to the constructor, and the
 * caller attaches root afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.misc.Id;
import app.misc.Layout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of activity_playlist: the list of saved playlists, the add button, and the
 * container where an opened playlist's channels are shown.
 */
public final class ActivityPlaylistBinding {
    public final View root;
    public final Toolbar toolbar;
    public final ImageButton backButton;
    public final TextView titleText;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final FloatingActionButton addButton;
    public final FragmentContainerView fragmentContainer;

    /**
     * Unlike the main and splash bindings, the root is kept as a plain View, so any root layout
     * type is accepted.
     */
    public ActivityPlaylistBinding(View root) {
        this.root = root;
        toolbar = BindingViews.require(root, Id.toolbar);
        backButton = BindingViews.require(root, Id.btn_back);
        titleText = BindingViews.require(root, Id.title_textView);
        swipeRefresh = BindingViews.require(root, Id.playlist_refresh_layout);
        recyclerView = BindingViews.require(root, Id.recycler_view);
        addButton = BindingViews.require(root, Id.add_playlist);
        fragmentContainer = BindingViews.require(root, Id.fragment_container);
    }

    public static ActivityPlaylistBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent means no parent layout params are applied to the root at
        // this point.
        return new ActivityPlaylistBinding(inflater.inflate(Layout.activity_playlist, null, false));
    }
}
