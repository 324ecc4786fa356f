package com.dalvorio.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.CategoryFragment;
import app.tv.TvChannelsFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import model.SaveCallback;
import standin.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-logo=\"{{host}}logo.png\" group-title=\"News\",News One\n"
            + "#EXTVLCOPT:http-user-agent=TestAgent\n"
            + "{{host}}live/news1.m3u8\n"
            + "#EXTINF:-1 group-title=\"Sports\",Sport Two\n"
            + "{{host}}live/sport2.m3u8\n";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        Path root = Files.createTempDirectory("tv-home");
        Files.write(root.resolve("list.m3u"), PLAYLIST.getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(0, root);
    }

    @After
    public void stopServer() {
        server.close();
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    static void press(TvActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    private TvActivity launch() throws Exception {
        long now = System.currentTimeMillis();
        JSONArray links = new JSONArray().put(new JSONObject().put("name", "Link 1").put("link", server.url() + "live/a.m3u8"));
        JSONArray events = new JSONArray()
                .put(new JSONObject().put("id", "1").put("category", "Football").put("league", "Cup")
                        .put("team_a", "Alpha").put("team_b", "Beta").put("start_time", now - 60000).put("links", links))
                .put(new JSONObject().put("id", "2").put("category", "Cricket").put("league", "Test")
                        .put("team_a", "Gamma").put("team_b", "Delta").put("start_time", now + 86400000L).put("links", links));
        JSONArray categories = new JSONArray()
                .put(new JSONObject().put("name", "News").put("api", server.url() + "list.m3u"))
                .put(new JSONObject().put("name", "Movies").put("api", server.url() + "list.m3u"));
        SaveCallback detail = new SaveCallback();
        detail.events = events.toString();
        detail.categories = categories.toString();
        detail.message = "Welcome";
        detail.sports = server.url() + "list.m3u";
        Intent intent = new Intent().putExtra("appDetail", detail);
        TvActivity activity = Robolectric.buildActivity(TvActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void eventsScreenOpensTheSelectedEvent() throws Exception {
        TvActivity activity = launch();
        RecyclerView grid = activity.eventsFragment.binding.third;
        assertEquals(2, grid.getAdapter().getItemCount());

        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Alpha vs Beta", started.getStringExtra("title"));
        assertTrue(started.getStringExtra("links").contains("a.m3u8"));

        activity.eventsFragment.filter("zzz");
        assertEquals(View.VISIBLE, activity.eventsFragment.binding.second.getVisibility());
        activity.eventsFragment.filter("gamma");
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void categoryOpensItsChannelsAndPlaysOne() throws Exception {
        TvActivity activity = launch();
        activity.binding.top.categoriesButton.performClick();
        ShadowLooper.idleMainLooper();
        CategoryFragment categories = activity.categoriesFragment;
        assertEquals(2, categories.binding.w.getAdapter().getItemCount());

        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        TvChannelsFragment channels = activity.channelsFragment;
        assertNotNull(channels);
        runUntil(() -> channels.adapter != null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, channels.adapter.getItemCount());
        assertEquals("News", channels.binding.titleView.getText().toString());

        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("News One", started.getStringExtra("title"));
        assertTrue(started.getStringExtra("links").contains("User-Agent=TestAgent"));

        channels.filter("nothing");
        assertEquals(View.VISIBLE, channels.binding.notAvailable.getVisibility());
        assertEquals("No Channel Found.", channels.binding.notAvailable.getText().toString());
    }

    @Test
    public void sportsScreenListsThePlaylist() throws Exception {
        TvActivity activity = launch();
        activity.binding.top.sportsButton.performClick();
        runUntil(() -> activity.sportsFragment.adapter != null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.sportsFragment.adapter.getItemCount());

        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("Sport Two", started.getStringExtra("title"));

        // Up from the grid's top edge reaches the top bar; Right then Enter switches screens.
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(activity.topFocused);
    }
}
