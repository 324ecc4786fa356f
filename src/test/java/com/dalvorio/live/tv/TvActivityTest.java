/*
 * Tests TvActivity as the TV launch reaches it. launch points RemoteConfig at the server's
 * remote_config.json through a system property, waits for TvSplashActivity to start its next
 * activity, and builds TvActivity from that very intent. The tests then drive it with D-pad key
 * pairs and read the adapters of the events, categories, channels and sports fragments, and the
 * player intents that clicks start. runUntil and press are package-visible so that other TV tests
 * in the package can reuse them. One test replaces the server with one serving a temporary copy of
 * the data whose events list is emptied.
 */
package com.dalvorio.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.tv.ChannelCallbacks;
import app.tv.TvChannelsFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import remoteconfig.RemoteConfig;
import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** TvActivity as the TV launch opens it with the stand-in's app.json (stubs/data), driven by the D-pad. */
@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {
    private StandInServer server;
    private TvActivity activity;

    @Before
    public void launch() throws Exception {
        // Starts the default server; the no-events test closes it and calls launch again with its
        // own.
        launch(new StandInServer(0));
    }

    private void launch(StandInServer standIn) throws Exception {
        server = standIn;
        // The property is set before the splash is built, so that RemoteConfig reads this URL
        // rather than any other.
        System.setProperty(RemoteConfig.URL_PROPERTY, server.url() + "remote_config.json");
        TvSplashActivity splash = Robolectric.buildActivity(TvSplashActivity.class).setup().get();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Building from the splash's own intent carries whatever extras the splash added into
        // TvActivity.
        activity = Robolectric.buildActivity(TvActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopServer() {
        server.close();
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 15 seconds, draining the looper and sleeping 10 ms each round so that
        // background threads can progress; on a timeout it returns quietly and the caller's
        // assertions report the failure.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    static void press(TvActivity activity, int keyCode) {
        // Both the down and the up event are sent so that a handler acting on either one sees a
        // full key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    private void search(String text) {
        activity.binding.top.searchButton.performClick();
        activity.binding.top.searchView.setText(text);
        ShadowLooper.idleMainLooper();
    }

    private Intent played() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvPlayerActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Up to the top bar, Right to the index-th button (the bar keeps its place), Enter. */
    private void topButton(int index) {
        // Both loops are bounded so the test cannot hang if focus never moves. For example,
        // topButton(3) from index 0 presses Up until topFocused and then Right three times.
        // Because the bar keeps its place, topIndex may already be past the target, and the
        // assertion then fails instead of moving back.
        for (int i = 0; i < 5 && !activity.topFocused; i++) press(activity, KeyEvent.KEYCODE_DPAD_UP);
        for (int i = 0; i < 10 && activity.topIndex < index; i++) press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(index, activity.topIndex);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    // The grid holds the banner and the three events; Down to the chips, Down to the banner, Right
    // to the live match.
    @Test
    public void eventsScreenPlaysAnEventAndSearches() {
        assertEquals(4, activity.eventsFragment.binding.third.getAdapter().getItemCount());
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = played();
        assertEquals("Alpha vs Beta", started.getStringExtra("title"));
        assertTrue(started.getStringExtra("links").contains("stream.m3u8"));

        search("cricket"); // the banner and Epsilon vs Zeta
        assertEquals(2, activity.eventsFragment.binding.third.getAdapter().getItemCount());
        search("zzz");
        assertEquals(View.VISIBLE, activity.eventsFragment.binding.second.getVisibility());

        // A refresh that brings no events clears the grid under the empty view.
        search("");
        // Feeds a refresh result straight into the callback, shaped like app.json's top level with
        // an empty events array, so no request is needed.
        new ChannelCallbacks(activity.eventsFragment).onResult("[{\"events\": [], \"message\": \"\", \"message_url\": \"\","
                + " \"banner_ad\": \"\", \"banner_ad_action\": \"\"}]", true);
        assertEquals(0, activity.eventsFragment.binding.third.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.eventsFragment.binding.second.getVisibility());
    }

    // An app.json with no events: the empty view shows, also through a search typed and cleared.
    @Test
    public void noEventsShowTheEmptyViewThroughASearch() throws Exception {
        server.close();
        Path root = Files.createTempDirectory("standin");
        Files.copy(Paths.get("stubs/data/remote_config.json"), root.resolve("remote_config.json"));
        // The (?s) flag lets the lazy .*? cross lines, so the match runs from "events": [ to the
        // first line that is four spaces and "],", and the whole array becomes empty.
        Files.writeString(root.resolve("app.json"), Files.readString(Paths.get("stubs/data/app.json"))
                .replaceAll("(?s)\"events\": \\[.*?\n    \\],", "\"events\": [],"));
        // The two-argument server serves files from the temporary root instead of the default
        // data.
        launch(new StandInServer(0, root));
        assertEquals(View.VISIBLE, activity.eventsFragment.binding.second.getVisibility());
        search("alpha");
        search("");
        assertEquals(View.VISIBLE, activity.eventsFragment.binding.second.getVisibility());
    }

    // News is an M3U playlist (headers ride on the link), Sports a JSON channel list.
    @Test
    public void categoriesOpenTheirChannels() throws Exception {
        topButton(1);
        // Three categories are expected from the data's app.json, and "spo" narrows them to one.
        assertEquals(3, activity.categoriesFragment.adapter.getItemCount());
        search("spo");
        assertEquals(1, activity.categoriesFragment.adapter.getItemCount());
        activity.onBackPressed(); // closing the search restores the list
        // Down moves focus from the top bar to the first category, which is News.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        TvChannelsFragment news = activity.channelsFragment;
        // The channel list loads asynchronously, so the test waits for the fragment's adapter.
        runUntil(() -> news.adapter != null);
        assertEquals(3, news.adapter.getItemCount());
        assertEquals("News", activity.binding.top.titleText.getText().toString());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = played();
        assertEquals("World News", started.getStringExtra("title"));
        // The header part after '|' is URL-encoded, so the slash in the user agent appears as %2F
        // in the link.
        assertTrue(started.getStringExtra("links").contains("|User-Agent=StandInPlayer%2F1.0&Referer="));

        search("zzz");
        assertEquals("No Channel Found.", news.binding.notAvailable.getText().toString());
        assertEquals(View.VISIBLE, news.binding.notAvailable.getVisibility());
        // The first Back closes the search and the second leaves the channel list, returning to
        // the categories screen.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(TvActivity.SCREEN_CATEGORIES, activity.screen);

        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // From the first category, Right reaches the second one, Sports, whose list has two
        // channels.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> activity.channelsFragment.adapter != null);
        assertEquals(2, activity.channelsFragment.adapter.getItemCount());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Sports One", played().getStringExtra("title"));
    }

    @Test
    public void sportsScreenAndTheOtherScreens() throws Exception {
        topButton(2);
        runUntil(() -> activity.sportsFragment.adapter != null);
        assertEquals(3, activity.sportsFragment.adapter.getItemCount());
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Football One", played().getStringExtra("title"));
        search("cricket");
        assertEquals(1, activity.sportsFragment.adapter.getItemCount());
        activity.onBackPressed();

        topButton(3);
        // The playlist and the later button open separate activities instead of switching screens,
        // so the test reads each started intent.
        assertEquals(TvPlaylistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        topButton(7);
        assertEquals(TvNsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
