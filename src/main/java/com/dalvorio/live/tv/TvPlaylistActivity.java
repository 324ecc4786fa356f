package com.dalvorio.live.tv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.TaggedDelegate;
import app.dialog.StringPairListener;
import app.misc.Id;
import app.tv.TvChannelsFragment;
import app.tv.listener.PlaylistFileListener;
import app.tv.listener.PlaylistMenuListener;
import app.viewmodel.PlayerViewModel;

import common.AdapterHost;

import databinding.ActivityTvPlaylistBinding;

import dialog.DialogHelper;

import download.listener.PlaylistStore;

import model.Playlist;

import tvlist.PlaylistSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The TV's saved playlists: add from a URL (add button) or a file (menu button), edit, delete, and
 * open one to its channels (TvChannelsFragment) in fragment_container.
 */
public class TvPlaylistActivity extends AppCompatActivity {
    /** The TaggedDelegate kind of pairListener; the pair callback does not read it. */
    public static final int PAIR_KIND = 0;

    public ActivityTvPlaylistBinding binding;
    public ArrayList savedPlaylists;
    public PlaylistSaver playlistSaver;
    /** Adds a newly saved playlist to the list on screen. */
    public StringPairListener pairListener;
    public ActivityResultLauncher<Intent> filePicker;
    /** The channels of the opened playlist; null while the list shows. */
    public TvChannelsFragment channelsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the activity starts, as the result API requires.
        filePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlaylistFileListener(this));
        binding = ActivityTvPlaylistBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        pairListener = new TaggedDelegate(PAIR_KIND, this);
        savedPlaylists = PlaylistStore.getPlaylists(this);
        // The AdapterHost lets the adapter's rows call back into this screen.
        playlistSaver = new PlaylistSaver(this, savedPlaylists, new AdapterHost(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(playlistSaver);
        // The empty text follows every change of the list, whoever makes it.
        playlistSaver.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyText();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyText();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyText();
            }
        });
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Both buttons share one listener class. The second argument tells them apart.
        binding.addButton.setOnClickListener(new PlaylistMenuListener(this, 0));
        binding.menuButton.setOnClickListener(new PlaylistMenuListener(this, 1));
        // Sets the initial state, because the observer only fires on later changes.
        updateEmptyText();
        // Gives the D-pad a starting point on the TV.
        binding.addButton.requestFocus();
    }

    /** Asks for the name and URL of a playlist to add. */
    public final void showAddPlaylistDialog() {
        DialogHelper.showEditDialog(this, "Add Playlist", "Add", "", "", new PlaylistFileListener(this));
    }

    /** Opens the system file picker; the result goes to PlaylistFileListener.onActivityResult. */
    public final void startFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Accepts any MIME type. CATEGORY_OPENABLE limits the picker to documents that can be
        // opened as streams.
        intent.setType("*/*");
        try {
            filePicker.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No file manager found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies a picked playlist's text into the app's files (a taken name gets a "1_", "2_", ...
     * prefix) and saves it under its picked name.
     */
    public final void savePickedPlaylist(String name, String content) {
        // Keeps only the last path segment so the copy always lands directly in dir;
        // "a/b/list.m3u" becomes "list.m3u".
        String baseName = new File(name).getName();
        File dir = getExternalFilesDir(null);
        File file = new File(dir, baseName);
        // Tries numbered names until one is free: with list.m3u and 1_list.m3u present, the copy
        // is written as 2_list.m3u.
        for (int count = 1; file.exists(); count++) {
            file = new File(dir, count + "_" + baseName);
        }
        // The stream is closed even when the write fails. The text is encoded with the platform
        // default charset.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        } catch (IOException e) {
            Toast.makeText(this, "Error saving file: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            // Stops here so no playlist entry is saved for a file that was not written.
            return;
        }
        // The entry keeps the picked name, not the numbered file name, and points at the copy's
        // absolute path.
        new PlaylistFileListener(this).onPair(name, file.getAbsolutePath());
    }

    /** Shows a playlist's channels: a URL is fetched, a copied file is read from its path. */
    public final void openPlaylist(Playlist playlist) {
        // Activity-scoped, so the values set here outlive the fragment that is replaced in.
        PlayerViewModel viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        // Cleared so no channels from a previously opened playlist remain.
        viewModel.channels = null;
        viewModel.title = playlist.name;
        viewModel.sourceUrl = playlist.url;
        viewModel.sourceName = "m3u";
        channelsFragment = new TvChannelsFragment();
        // Not added to the back stack, so Back is handled by onBackPressed and closePlaylist
        // rather than by the fragment manager.
        getSupportFragmentManager().beginTransaction().replace(Id.fragment_container, channelsFragment).commit();
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Only valid while a playlist is open. The field is cleared first so dispatchKeyEvent stops
     * routing keys to the removed fragment.
     */
    public final void closePlaylist() {
        Fragment fragment = channelsFragment;
        channelsFragment = null;
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Gives D-pad focus back to the list once the channel grid is gone.
        binding.recyclerView.requestFocus();
    }

    public final void updateEmptyText() {
        binding.emptyText.setVisibility(playlistSaver.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** While a playlist is open its channel grid takes the D-pad keys. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is left out so it still reaches onBackPressed. Other keys go to the channel grid
        // first and fall through to normal dispatch only if the grid does not consume them.
        if (channelsFragment != null && event.getKeyCode() != KeyEvent.KEYCODE_BACK
                && channelsFragment.onKey(event.getAction(), event.getKeyCode(), event.getRepeatCount())) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // An open playlist takes Back before the activity does.
        if (channelsFragment != null) {
            // The channel grid first closes its search field or nested list.
            if (!channelsFragment.handleBack()) {
                closePlaylist();
            }
            return;
        }
        // With no playlist open, Back leaves the activity as usual.
        super.onBackPressed();
    }
}
