/*
 * Shows the saved playlists in a list that a search box filters and pull-to-refresh reloads.
 * onCreate reads the list from PlaylistStore and hands it to the adapter. reload and
 * filterPlaylist each replace the adapter's list and redraw it: reload with a copy of a fresh
 * read, filterPlaylist with the matches from the full saved list. The menu's search view sends
 * every keystroke and every submit to filterPlaylist.
 */
package com.dalvorio.live;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.misc.BackPressCallback;
import app.misc.Id;
import app.misc.Menu2;
import app.misc.MenuExpandListener;
import app.misc.MenuItemActionHandler;
import app.misc.PlaylistClickListener;
import app.ui.list.PlaylistAdapter;

import common.AdapterHost;

import databinding.ActivityPlaylistBinding;

import download.listener.PlaylistStore;

import model.Playlist;

import java.util.ArrayList;

/**
 * The phone's saved playlists: add (from a URL or a file), edit, delete, search, and open one to
 * its channels in fragment_container.
 */
public class PlaylistActivity extends AppCompatActivity {
    /** The request code of the playlist file picker. */
    public static final int REQUEST_CODE = 101;

    public ActivityPlaylistBinding binding;
    /** The saved playlists; the adapter shows a (possibly filtered) copy. */
    public ArrayList playlists;
    public PlaylistAdapter adapter;
    public BackPressCallback backPressCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaylistBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The toolbar must be set as the action bar before getSupportActionBar is called, or that
        // call has nothing to return.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.titleText.setText("Playlists");

        backPressCallback = new BackPressCallback(this);
        // The number passed to PlaylistClickListener selects the action: 0 for the back button, 1
        // for the add button.
        binding.backButton.setOnClickListener(new PlaylistClickListener(this, 0));
        binding.addButton.setOnClickListener(new PlaylistClickListener(this, 1));

        playlists = PlaylistStore.getPlaylists(this);
        adapter = new PlaylistAdapter(this, playlists, new AdapterHost(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this::reload);
    }

    /** Reads the saved list again and shows all of it. */
    public final void reload() {
        playlists = PlaylistStore.getPlaylists(this);
        // The adapter gets a copy, so later changes to its list leave playlists intact.
        adapter.playlists = new ArrayList<>(playlists);
        adapter.notifyDataSetChanged();
        // getPlaylists returns its result directly, so the refresh spinner can stop right away.
        binding.swipeRefresh.setRefreshing(false);
    }

    /** Shows the playlists whose name or URL contains the query, ignoring case. */
    public static void filterPlaylist(PlaylistActivity activity, String query) {
        String needle = query.toLowerCase();
        ArrayList filtered = new ArrayList();
        // Filtering always starts from the full saved list, not from the last result, so a shorter
        // query widens the list again. An empty query matches every playlist, and a null name or
        // url would throw.
        for (Object item : activity.playlists) {
            Playlist playlist = (Playlist) item;
            if (playlist.name.toLowerCase().contains(needle) || playlist.url.toLowerCase().contains(needle)) {
                filtered.add(playlist);
            }
        }
        activity.adapter.playlists = filtered;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menu2.menu_buttons, menu);
        // Favourites belong to the main screen only.
        menu.findItem(Id.favorites).setVisible(false);
        MenuItem search = menu.findItem(Id.search);
        MenuItem donate = menu.findItem(Id.donate);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQueryHint("Search playlists...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterPlaylist(PlaylistActivity.this, query);
                // Returning true marks the query as handled, so the search view takes no further
                // action on submit.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filterPlaylist(PlaylistActivity.this, query);
                return true;
            }
        });
        search.setOnActionExpandListener(new MenuExpandListener(0, this, donate));
        donate.setOnMenuItemClickListener(new MenuItemActionHandler(this, 2));
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so what back does is left entirely to
        // handleBackPress.
        backPressCallback.handleBackPress();
    }
}
