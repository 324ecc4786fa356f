package app.ui.list;

import android.view.View;

import app.home.HomeFragment;
import app.misc.Id;

import com.dalvorio.live.PlaylistActivity;

import model.Playlist;

/**
 * Opens a saved playlist: its channels (HomeFragment, which reads a copied file or fetches the URL)
 * replace the list in the playlist screen's container. Kind 2 is the phone playlist card.
 */
public final class CardClickHandler implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final Playlist playlist;
    public final int kind;

    public CardClickHandler(PlaylistAdapter adapter, Playlist playlist, int kind) {
        this.adapter = adapter;
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlaylistActivity activity = adapter.activity;
        // The playlist's URL is the new fragment's only input, and each tap makes a fresh
        // fragment.
        HomeFragment fragment = HomeFragment.newInstance(playlist.url);
        // Replaces whatever the container held. commit() runs later, not before onClick returns.
        activity.getSupportFragmentManager().beginTransaction().replace(Id.fragment_container, fragment).commit();
        // Back (BackPressCallback mode 0) undoes these four steps.
        activity.binding.titleText.setText(playlist.name);
        activity.binding.addButton.setVisibility(View.GONE);
        activity.binding.swipeRefresh.setVisibility(View.GONE);
        activity.binding.fragmentContainer.setVisibility(View.VISIBLE);
    }
}
