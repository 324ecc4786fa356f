/*
 * Exercises TvPlayerActivity against a StandInServer that serves stubs/data, building each player
 * from an intent whose "links" extra is JSON made by links. The server's request log is the
 * evidence: requests collects the matching entries with their headers, proving which URLs were
 * fetched and with which headers. runUntil advances the main looper's clock in 50 ms steps so that
 * the player's own thread makes progress, and played also accepts a clip that has already ended.
 * The tests cover D-pad control of the controller, falling back past a dead link, Retry, each
 * resolver mode, and ClearKey DASH parsing through CustomDashManifestParser.
 */
package com.dalvorio.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.extractor.mp4.PsshAtomUtil;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.TrackSelectionView;

import app.misc.CustomDashManifestParser;
import app.misc.Id;
import app.model.Channel;

import com.dalvorio.live.app.ProApplication;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The TV player against the stand-in's stream, resolver and DASH files (stubs/data). */
@RunWith(RobolectricTestRunner.class)
public class TvPlayerActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, Paths.get("stubs/data"));
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Runs the main looper with the clock moving, so the player's own thread gets on too. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds without failing; each caller asserts afterwards.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advancing the clock, not just running ready tasks, lets delayed messages fire on
            // each pass.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** The logged requests for path, with their headers. */
    public static String requests(StandInServer server, String path) {
        StringBuilder found = new StringBuilder();
        // The log is read while holding its own lock, so the iteration does not interleave with
        // entries being added while it reads.
        synchronized (server.log) {
            for (String entry : server.log) {
                // A prefix match, so a request whose path carries a query string after the given
                // path still counts; only GET requests are collected.
                if (entry.startsWith("GET /" + path)) {
                    found.append(entry).append('\n');
                }
            }
        }
        return found.toString();
    }

    /** Playing, or played to the end: under Robolectric the audio sink takes a clip at once. */
    public static boolean played(Player player) {
        // && binds tighter than ||, so the player counts as played when it is playing, or when it
        // has ended with no error.
        return player.isPlaying() || player.getPlaybackState() == Player.STATE_ENDED && player.getPlayerError() == null;
    }

    public static String links(String... nameLinkSchemeApi) throws Exception {
        JSONArray links = new JSONArray();
        // Arguments come in groups of four, and a count not divisible by four throws; links("Link
        // 1", url, "", "") gives {"links":[{"name":"Link 1","link":url,"scheme":"","api":""}]}.
        for (int i = 0; i < nameLinkSchemeApi.length; i += 4) {
            links.put(new JSONObject().put("name", nameLinkSchemeApi[i]).put("link", nameLinkSchemeApi[i + 1])
                    .put("scheme", nameLinkSchemeApi[i + 2]).put("api", nameLinkSchemeApi[i + 3]));
        }
        return new JSONObject().put("links", links).toString();
    }

    private TvPlayerActivity play(boolean encoded, String... nameLinkSchemeApi) throws Exception {
        Intent intent = new Intent().putExtra("title", "Stand-in").putExtra("isEncoded", encoded)
                .putExtra("links", links(nameLinkSchemeApi));
        return Robolectric.buildActivity(TvPlayerActivity.class, intent).setup().visible().get();
    }

    private static void press(TvPlayerActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Long enough for the controller's show animation to finish.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void playsTheLinkWithItsHeadersAndTheDpadDrivesTheControls() throws Exception {
        ProApplication app = (ProApplication) RuntimeEnvironment.getApplication();
        Channel channel = new Channel();
        channel.name = "Other";
        channel.type = "custom";
        channel.links = links("Link 1", server.url() + "live/stream.m3u8", "", "");
        // The channel list on the application object is what the "more" overlay shows later in
        // this test.
        app.channelList = new ArrayList<>(Collections.singletonList(channel));
        TvPlayerActivity activity = play(false, "HLS",
                server.url() + "live/stream.m3u8|User-Agent=TvTest/1.0&Referer=http://ref.test/", "", "");
        runUntil(() -> played(activity.player));
        assertTrue(played(activity.player));
        // The log writes the header name as "User-agent", so the checks match that exact casing.
        assertTrue(requests(server, "live/stream.m3u8").contains("User-agent: TvTest/1.0"));
        assertTrue(requests(server, "live/seg0.mp4").contains("Referer: http://ref.test/"));
        // The spinner is hidden once playback has started.
        assertEquals(View.GONE, activity.binding.loadingProgress.getVisibility());

        // Whether the controller is already showing depends on timing, so the press that reveals
        // it is only sent when needed.
        if (!activity.playerView.isControllerFullyVisible()) {
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER); // the first key only shows the controller
        }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER); // pause (slot 5)
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.controls.playButton.getVisibility());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER); // play
        assertTrue(activity.player.getPlayWhenReady());
        // Each Left moves focus one slot to the left of play/pause: mute, then resize, then
        // tracks, then more.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER); // mute
        // A zero delta demands exactly 0, a full mute rather than a lowered volume.
        assertEquals(0f, activity.player.getVolume(), 0f);
        assertTrue(activity.player.getPlayWhenReady()); // muted, not paused
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER); // resize
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER); // tracks
        assertNotNull(activity.overlayFragment);
        View dialog = activity.overlayFragment.getView();
        TrackSelectionView tracks = dialog.findViewById(Id.exo_track_selection_view);
        ((ViewGroup) tracks).getChildAt(0).performClick(); // "None"
        dialog.findViewById(Id.track_selection_dialog_ok_button).performClick();
        // Choosing "None" in the dialog disables the whole audio track type in the player's
        // parameters.
        assertTrue(activity.player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER); // more: the channel list over the video
        assertTrue(activity.overlayController.visible);
        assertEquals(View.VISIBLE, activity.binding.fragmentContainer.getVisibility());
        // The first Back only closes the overlay and keeps the activity running; the second one
        // finishes it.
        press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, activity.binding.fragmentContainer.getVisibility());
        assertFalse(activity.isFinishing());
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeadLinkMovesToTheNextAndTheLastOneLeavesRetry() throws Exception {
        TvPlayerActivity activity = play(false, "Dead", server.url() + "live/gone.m3u8", "", "",
                "Progressive", server.url() + "media/video.mov", "", "");
        runUntil(() -> played(activity.player));
        // The first link fails, so the player moves on to position 1 and plays the progressive
        // file.
        assertEquals(1, activity.linkSelection.playingPosition);
        // The length of the matched log text serves as a request count; any later growth means
        // another request for the dead link.
        int tried = requests(server, "live/gone.m3u8").length();
        assertTrue(tried > 0);
        // Picking the first link again from the link list (up from the buttons) plays it.
        if (!activity.playerView.isControllerFullyVisible()) {
            // A hidden controller takes one press just to appear, so the two Up presses after it
            // start from the buttons.
            press(activity, KeyEvent.KEYCODE_DPAD_UP);
        }
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(0, activity.linkSelection.playingPosition);
        runUntil(() -> requests(server, "live/gone.m3u8").length() > tried);
        assertTrue(requests(server, "live/gone.m3u8").length() > tried);

        // With a single link there is nowhere to fall back to, so the failure leaves Retry showing
        // in button slot 5.
        TvPlayerActivity single = play(false, "Dead", server.url() + "live/gone.m3u8", "", "");
        runUntil(() -> single.controlsBinding.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(single.controlsBinding.retryButton, single.buttonList.get(5));
        int tries = requests(server, "live/gone.m3u8").length();
        // Clicks whatever has focus, which the test expects to be the Retry button.
        single.focusedButton.performClick(); // retry restarts the saved stream
        runUntil(() -> requests(server, "live/gone.m3u8").length() > tries);
        assertTrue(requests(server, "live/gone.m3u8").length() > tries);
    }

    @Test
    public void eachResolverPathPlaysTheStreamItFinds() throws Exception {
        // JSON API, plain reply (mode 0): the resolver's request headers go on to the stream.
        play(false, "API", server.url() + "api/stream.json|User-Agent=ResolverClient/1.0", "api", "stream");
        // Waiting for a segment means the resolver's answer was followed all the way to media.
        runUntil(() -> requests(server, "live/seg0.mp4").length() > 0);
        assertTrue(requests(server, "live/stream.m3u8").contains("User-agent: ResolverClient/1.0"));

        // JSON API, obfuscated reply of an encoded (custom) list (mode 1).
        server.log.clear();
        // The same resolver call with isEncoded set must still reach the stream's segments.
        play(true, "API", server.url() + "api/stream.coded", "api", "stream");
        runUntil(() -> requests(server, "live/seg0.mp4").length() > 0);
        assertTrue(requests(server, "api/stream.coded").length() > 0);
        assertTrue(requests(server, "live/seg0.mp4").length() > 0);

        // Playlist key: the entry with that tvg-id, with its own user agent.
        server.log.clear();
        // The "key" scheme selects an entry from the M3U by the id given in api, here "news-hd".
        play(false, "Key", server.url() + "live/keys.m3u", "key", "news-hd");
        runUntil(() -> requests(server, "live/stream.m3u8").length() > 0);
        assertTrue(requests(server, "live/stream.m3u8").contains("User-agent: KeyedPlayer/1.0"));

        // Web page: the hidden WebView reports the page's media request (Robolectric's WebView
        // loads nothing, so its client is called as the page's load would call it).
        server.log.clear();
        TvPlayerActivity web = play(false, "Web", server.url() + "page/player.html", "web", "");
        // Robolectric's shadow records the URL the hidden WebView was told to load, which must be
        // the page itself.
        assertEquals(server.url() + "page/player.html", shadowOf(web.resolverView).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.resolverView).getWebViewClient();
        String media = server.url() + "live/stream.m3u8";
        // A failed ad or script on the page is no failure of the page.
        client.onReceivedError(web.resolverView, request(server.url() + "page/ad.js", server.url() + "page/player.html"), null);
        // After the error on the ad script, streamUrl still holds the page, so that error did not
        // end the page's load.
        assertEquals(server.url() + "page/player.html", web.streamUrl);
        // The media request carries the page as its Referer; the stylesheet is reported too, but
        // only the media URL should lead to playback, and the server must see that Referer.
        client.shouldInterceptRequest(web.resolverView, request(media, server.url() + "page/player.html"));
        client.onLoadResource(web.resolverView, server.url() + "page/style.css");
        client.onLoadResource(web.resolverView, media);
        runUntil(() -> requests(server, "live/stream.m3u8").length() > 0);
        assertTrue(requests(server, "live/stream.m3u8").contains("Referer: " + server.url() + "page/player.html"));
    }

    private static WebResourceRequest request(String url, String referer) {
        // A minimal request: not the main frame, not a redirect, no gesture, GET, and a Referer as
        // its only header.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.singletonMap("Referer", referer); }
        };
    }

    @Test
    public void aClearKeyLinkOpensItsDashManifestUnderClearKey() throws Exception {
        // The clearkey scheme takes its key material from the api value, which holds two hex
        // strings joined by a colon.
        TvPlayerActivity activity = play(false, "DASH", server.url() + "dash/clearkey.mpd", "clearkey",
                "0123456789abcdef0123456789abcdef:00112233445566778899aabbccddeeff");
        // Tracks appear only once the manifest has been parsed, so the test waits for them instead
        // of for playback.
        runUntil(() -> !activity.player.getCurrentTracks().isEmpty());
        Format format = activity.player.getCurrentTracks().getGroups().get(0).getTrackFormat(0);
        // The manifest's protection, with the link's ClearKey session manager deciding the crypto.
        assertEquals(C.CRYPTO_TYPE_FRAMEWORK, format.cryptoType);
        boolean clearKey = false;
        UUID keyId = null;
        // Scans every scheme entry: any ClearKey UUID sets the flag, and the last entry that
        // carries data supplies the key id from its PSSH box.
        for (int i = 0; i < format.drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData scheme = format.drmInitData.get(i);
            clearKey |= C.CLEARKEY_UUID.equals(scheme.uuid);
            if (scheme.data != null) {
                keyId = PsshAtomUtil.parsePsshAtom(scheme.data).keyIds[0];
            }
        }
        assertTrue(clearKey);
        // The expected key id is the first hex string from the link, written as a UUID.
        assertEquals(UUID.fromString("01234567-89ab-cdef-0123-456789abcdef"), keyId);

        // Without a key in the link, each adaptation set keeps its own default_KID.
        String set = "<AdaptationSet mimeType=\"audio/mp4\"><ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\""
                + " value=\"cenc\" cenc:default_KID=\"%s\"/><Representation id=\"%s\" bandwidth=\"1\"><BaseURL>a.mp4</BaseURL></Representation></AdaptationSet>";
        // Two different KIDs, so that a set taking the other set's key would fail the check.
        String[] kids = {"11111111-1111-1111-1111-111111111111", "22222222-2222-2222-2222-222222222222"};
        String mpd = "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\" mediaPresentationDuration=\"PT1S\"><Period>"
                + String.format(set, kids[0], "a") + String.format(set, kids[1], "b") + "</Period></MPD>";
        // The parser gets null, so no key comes from a link; the MPD is read from memory, and the
        // Uri only names it.
        List<AdaptationSet> sets = new CustomDashManifestParser(null).parse(Uri.parse(server.url() + "two.mpd"),
                new ByteArrayInputStream(mpd.getBytes(StandardCharsets.UTF_8))).getPeriod(0).adaptationSets;
        for (int i = 0; i < 2; i++) {
            DrmInitData drm = sets.get(i).representations.get(0).format.drmInitData;
            // The first representation of each set must carry its own default_KID as the key id in
            // its PSSH data.
            assertEquals(UUID.fromString(kids[i]), PsshAtomUtil.parsePsshAtom(drm.get(0).data).keyIds[0]);
        }
    }
}
