/*
 * Robolectric tests drive TvPlaylistActivity against a local StandInServer. Playlists are added
 * through the form dialog or the document picker, then opened, played, edited and deleted. Results
 * are checked on the adapter, on PlaylistStore and on the intents the activity starts. The helpers
 * launch the activity, lay out the list so rows exist, fill the latest dialog, answer the picker
 * and pump the main looper. Fetching and reading run on other threads, so each step idles the
 * looper or waits with waitFor before asserting.
 */
package com.dalvorio.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import download.listener.PlaylistStore;
import standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvPlaylistActivityTest {
    /**
     * A new server is made before each test and closed after it; every playlist URL in these tests
     * is built from its url().
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Builds, sets up and shows the activity, then idles the main looper so work posted during
     * startup has run before any assertion. A second call makes a new instance that sees only what
     * the first one stored.
     */
    private static TvPlaylistActivity launch() {
        TvPlaylistActivity activity = Robolectric.buildActivity(TvPlaylistActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(TvPlaylistActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        // Without a measure and layout pass the RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null; the 1280x720 box gives room for the
        // rows these tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1280, 720);
        // Throws a NullPointerException if the row at position was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Fills the playlist form that is showing and presses its positive button. */
    public static void fillForm(String name, String url) {
        // Uses the most recently shown dialog, so the caller must have just opened the form; a
        // null name or url leaves that field as it was, which is how an edit keeps the URL.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        if (name != null) ((EditText) form.findViewById(Id.playlist_name)).setText(name);
        if (url != null) ((EditText) form.findViewById(Id.url)).setText(url);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Copies the server's sports.m3u into a new temporary directory under the given name and
     * returns its file Uri. The contents are always that playlist, so a test can vary only the
     * file name, as "notes.txt" does.
     */
    static Uri playlistFile(StandInServer server, String name) throws Exception {
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        byte[] text = new URL(server.url() + "playlists/sports.m3u").openStream().readAllBytes();
        Files.write(file.toPath(), text);
        return Uri.fromFile(file);
    }

    /** Opens the menu's file picker and answers it with resultCode and uri. */
    private static void pick(TvPlaylistActivity activity, int resultCode, Uri uri) {
        activity.binding.menuButton.performClick();
        // Calls the menu listener directly with a null item instead of clicking a popup entry; the
        // next line requires it to start an ACTION_OPEN_DOCUMENT picker.
        new app.tv.listener.PlaylistFileListener(activity).onMenuItemClick(null);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Hands the picker's result back to the activity; a null uri sends no data intent, as a
        // cancelled picker would.
        shadowOf(activity).receiveResult(picker, resultCode, uri == null ? null : new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    /** The positions that adapter announces new rows at, from now on. */
    public static List<Integer> insertedPositions(RecyclerView.Adapter<?> adapter) {
        // Records only positionStart of each insertion, and only for insertions after
        // registration, so a list of [0, 1] means two single announcements at those positions.
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        return inserted;
    }

    /** Runs the main looper until done holds (the playlist is fetched or read on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Stops when done holds or after 15 seconds, without failing on timeout, so the assertions
        // that follow report a wait that never finished. The 10 ms sleep lets the worker threads
        // progress between idles.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The first link of a started player, its header values decoded. */
    public static String link(Intent started) throws Exception {
        // The "links" extra is a JSON object whose "links" array holds objects with a "link"
        // string. Decoding turns escaped header values back, e.g. "Referer=http%3A%2F%2F…" becomes
        // a plain URL that can be compared with server.url().
        String link = new JSONObject(started.getStringExtra("links")).getJSONArray("links").getJSONObject(0).getString("link");
        return URLDecoder.decode(link, "UTF-8");
    }

    /**
     * Opens the playlist at position, waits for the channel list, then sends DPAD_DOWN and
     * DPAD_CENTER as down and up pairs to select the first channel. Each test playlist must have
     * exactly 3 channels. The started intent must target TvPlayerActivity.
     */
    private static Intent openAndPlayFirst(TvPlaylistActivity activity, int position) throws InterruptedException {
        row(activity, position).findViewById(Id.playlist_card).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> activity.channelsFragment.adapter != null);
        assertEquals(3, activity.channelsFragment.adapter.getItemCount());
        ShadowLooper.idleMainLooper();
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            ShadowLooper.idleMainLooper();
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Going back leaves the channel list so a later call can click another playlist row.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        return started;
    }

    @Test
    public void urlAndPickedPlaylistsListOpenAndPlay() throws Exception {
        TvPlaylistActivity activity = launch();
        // The empty text shows before any playlist exists and must be GONE once rows are added.
        assertEquals(View.VISIBLE, activity.binding.emptyText.getVisibility());
        // Registered before anything is added, so both insertions are recorded.
        List<Integer> inserted = insertedPositions(activity.playlistSaver);

        activity.binding.addButton.performClick();
        fillForm("News", server.url() + "playlists/news.m3u");
        // The second playlist comes from a picked local file rather than a URL.
        pick(activity, Activity.RESULT_OK, playlistFile(server, "sports.m3u"));
        assertEquals(2, activity.playlistSaver.getItemCount());
        assertEquals(List.of(0, 1), inserted); // each new row is announced where it stands
        assertEquals(View.GONE, activity.binding.emptyText.getVisibility());

        Intent news = openAndPlayFirst(activity, 0);
        assertEquals("World News", news.getStringExtra("title"));
        // The first news channel carries a user agent and a referer, which end up after '|' in the
        // link in the order User-Agent, then Referer.
        assertTrue(link(news).endsWith("|User-Agent=StandInPlayer/1.0&Referer=" + server.url() + "index.html"));
        // The picked file is read from its copy in the app's files, not from the picked Uri.
        String copy = PlaylistStore.getPlaylists(activity).get(1).url;
        // The stored url must lie under the app's external files directory,
        // getExternalFilesDir(null).
        assertTrue(copy.startsWith(activity.getExternalFilesDir(null).getPath()));
        // Row 1 is the picked sports file; its first channel is "Football One".
        assertEquals("Football One", openAndPlayFirst(activity, 1).getStringExtra("title"));
    }

    @Test
    public void pickRefusesOtherFilesAndCancel() throws Exception {
        TvPlaylistActivity activity = launch();
        // The file holds a valid playlist but has a .txt name, and is refused with a toast.
        pick(activity, Activity.RESULT_OK, playlistFile(server, "notes.txt"));
        assertEquals("Selected file is not an M3U8 or M3U file", ShadowToast.getTextOfLatestToast());
        // A cancelled picker only shows a toast; neither case may add a row or a stored playlist.
        pick(activity, Activity.RESULT_CANCELED, null);
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.playlistSaver.getItemCount());
        assertTrue(PlaylistStore.getPlaylists(activity).isEmpty());
    }

    @Test
    public void editAndDeletePersist() throws Exception {
        TvPlaylistActivity activity = launch();
        activity.binding.addButton.performClick();
        fillForm("News", server.url() + "playlists/news.m3u");
        activity.binding.addButton.performClick();
        fillForm("Sports", server.url() + "playlists/sports.m3u");

        // Renames the first playlist to "World" and passes a null url, so its URL stays the news
        // one.
        row(activity, 0).findViewById(Id.edit_playlist).performClick();
        fillForm("World", null);
        // Deletes the second row, "Sports".
        row(activity, 1).findViewById(Id.delete_playlist).performClick();

        // A fresh instance shows only what PlaylistStore kept, which proves that both the edit and
        // the delete were persisted.
        TvPlaylistActivity again = launch();
        assertEquals(1, again.playlistSaver.getItemCount());
        View first = row(again, 0);
        assertEquals("World", ((TextView) first.findViewById(Id.playlist_name)).getText().toString());
        assertEquals(server.url() + "playlists/news.m3u", ((TextView) first.findViewById(Id.playlist_url)).getText().toString());
    }
}
