/*
 * Drives PlaylistActivity under Robolectric against a StandInServer that each test starts fresh,
 * adding playlists both through the URL form and through a picked document, then opening,
 * searching, editing and deleting them. The helpers build on each other: launch starts the
 * activity and drains the main looper, sheet opens the add dialog, addUrl and pick feed that
 * dialog, row lays out the list so its view holders exist, and open clicks through to the channel
 * grid and back. The Documents provider is registered under the "documents" authority before each
 * test. It returns whatever display name pick last put in its static field, so a picked file's
 * name and its bytes come from separate places. Form filling, waiting and insert tracking are
 * borrowed from TvPlaylistActivityTest.
 */
package com.dalvorio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PlaylistDialogFragment;
import app.home.HomeFragment;
import app.misc.Id;

import com.dalvorio.live.tv.TvPlaylistActivityTest;

import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import download.listener.PlaylistStore;
import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {
    /** A document provider as a file manager offers one: a display name apart from the Uri's path. */
    public static class Documents extends ContentProvider {
        /**
         * Static so that pick can set it before the activity queries the provider; it is shared by
         * every test in the class, and when it is null the cursor's single row holds null.
         */
        static String displayName;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the Uri, projection, selection and sort, and always answers with one row in
            // a single _display_name column, so any query on this authority reports the name pick
            // last set.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {displayName});
            return cursor;
        }

        /**
         * Returning true tells the framework the provider started; the remaining operations are
         * inert because the tests only ever query it.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; server.url() then carries the real one, and
        // the helpers build every playlist URL from it.
        server = new StandInServer(0);
        // Registers the provider under the authority that pick's content Uri uses; without it, the
        // resolver would find no provider to ask for the display name.
        Robolectric.setupContentProvider(Documents.class, "documents");
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static PlaylistActivity launch() {
        PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class).setup().visible().get();
        // Lets work that setup posted, such as loading the stored playlists, run before a test
        // reads the adapter.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the add sheet (the add button) and returns it. */
    private static PlaylistDialogFragment sheet(PlaylistActivity activity) {
        activity.binding.addButton.performClick();
        // The dialog fragment is committed asynchronously, so the looper is drained first;
        // otherwise findFragmentByTag would still return null.
        ShadowLooper.idleMainLooper();
        return (PlaylistDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PlaylistDialog");
    }

    private void addUrl(PlaylistActivity activity, String name, String file) {
        sheet(activity).binding.addPlaylistFromUrl.performClick();
        ShadowLooper.idleMainLooper();
        // The URL is the server's playlists folder plus the file name, for example "news.m3u"
        // becomes server.url() + "playlists/news.m3u".
        TvPlaylistActivityTest.fillForm(name, server.url() + "playlists/" + file);
    }

    /** Picks a document with that display name (holding sports.m3u) or, with no name, cancels. */
    private void pick(PlaylistActivity activity, String displayName) throws Exception {
        sheet(activity).binding.pickPlaylistFile.performClick();
        // Robolectric records the picker intent instead of launching anything, so the test checks
        // its action and then delivers the result by hand.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri document = Uri.parse("content://documents/document/42");
        Documents.displayName = displayName;
        // The document's bytes; its name comes from the provider's cursor.
        shadowOf(activity.getContentResolver()).registerInputStream(document, new URL(server.url() + "playlists/sports.m3u").openStream());
        Intent result = new Intent().setData(document);
        // A null name stands for the user backing out: the result code becomes RESULT_CANCELED,
        // while any name gives RESULT_OK with the document Uri as the data.
        shadowOf(activity).receiveResult(picker, displayName == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    private static View row(PlaylistActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        // Robolectric lays nothing out by itself, so the list is measured and given a 720 by 1280
        // frame; without this findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a row's playlist, checks its group tabs, shows the last group and plays its channel. */
    private static Intent open(PlaylistActivity activity, int position, String... tabs) throws Exception {
        row(activity, position).findViewById(Id.playlist_card).performClick();
        ShadowLooper.idleMainLooper();
        HomeFragment channels = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(Id.fragment_container);
        // The channel adapter is only set once the playlist has loaded, so the helper polls for it
        // instead of asserting at once.
        TvPlaylistActivityTest.waitFor(() -> channels.channelAdapter != null);
        // "All" is selected once the tabs are laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, channels.binding.tabLayout.getSelectedTabPosition());
        assertEquals(tabs.length, channels.binding.tabLayout.getTabCount());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], channels.binding.tabLayout.getTabAt(i).getText().toString());
        }
        // Selecting the last tab must narrow the grid to exactly one channel, so each playlist
        // used here has to hold a single channel in its last group.
        channels.binding.tabLayout.getTabAt(tabs.length - 1).select();
        assertEquals(1, channels.channelAdapter.getItemCount());
        RecyclerView grid = channels.binding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Back returns to the playlist list, as the title check confirms; the player intent that
        // the click queued stays recorded and is read afterwards.
        activity.onBackPressed();
        assertEquals("Playlists", activity.binding.titleText.getText().toString());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void urlAndPickedPlaylistsOpenToGroupedChannelsAndPlay() throws Exception {
        PlaylistActivity activity = launch();
        // Starts recording the adapter's insert notifications from this point, so the list
        // compared below holds exactly the positions that the two adds announced.
        List<Integer> inserted = TvPlaylistActivityTest.insertedPositions(activity.adapter);
        addUrl(activity, "News", "news.m3u");
        pick(activity, "sports.m3u");
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(List.of(0, 1), inserted); // each new row is announced where it stands
        // The picked document ends up second; its stored url must lie under the app's external
        // files directory, which shows the bytes were copied there and are not read through the
        // content Uri.
        String copy = PlaylistStore.getPlaylists(activity).get(1).url;
        assertTrue(copy.startsWith(activity.getExternalFilesDir(null).getPath()));

        Intent news = open(activity, 0, "All", "World", "Local");
        assertEquals(PlayerActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("City Desk", news.getStringExtra("title"));
        assertEquals("Cricket One", open(activity, 1, "All", "Football", "Cricket").getStringExtra("title"));
    }

    @Test
    public void pickRefusesOtherFilesAndCancel() throws Exception {
        PlaylistActivity activity = launch();
        // The document still holds the sports bytes, so the refusal rests on the display name's
        // extension alone.
        pick(activity, "notes.txt");
        assertEquals("Selected file is not an M3U8 or M3U file", ShadowToast.getTextOfLatestToast());
        pick(activity, null);
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());
        // Neither the refused file nor the cancelled pick adds a row or stores a playlist.
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(PlaylistStore.getPlaylists(activity).isEmpty());
    }

    @Test
    public void searchEditAndDeleteChangeTheListWhichPersists() throws Exception {
        PlaylistActivity activity = launch();
        addUrl(activity, "News", "news.m3u");
        addUrl(activity, "Sports", "sports.m3u");

        MenuItem search = activity.binding.toolbar.getMenu().findItem(Id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("SPORT", false);
        assertEquals(1, activity.adapter.getItemCount());
        search.collapseActionView();
        // The full list comes back after the search collapses, and the 200 ms of looper time gives
        // that restore time to run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(2, activity.adapter.getItemCount());

        row(activity, 0).findViewById(Id.edit_playlist).performClick();
        // A null URL leaves the stored address unchanged, as the check on the relaunched list
        // confirms.
        TvPlaylistActivityTest.fillForm("World", null);
        // Row 1 is the Sports playlist, which was added second, so after the delete only the
        // renamed News entry remains.
        row(activity, 1).findViewById(Id.delete_playlist).performClick();

        // A second activity reads the store anew, so the checks below prove that the edit and the
        // delete were persisted, not just shown.
        PlaylistActivity again = launch();
        assertEquals(1, again.adapter.getItemCount());
        assertEquals("World", ((TextView) row(again, 0).findViewById(Id.playlist_name)).getText().toString());
        assertEquals(server.url() + "playlists/news.m3u", ((TextView) row(again, 0).findViewById(Id.playlist_url)).getText().toString());
    }
}
