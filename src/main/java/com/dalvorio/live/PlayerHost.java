package com.dalvorio.live;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import app.player.internal.KeyedRunnable;

import download.listener.MediaUrlListener;
import download.listener.MediaUrlWebViewClient;
import download.listener.NoOpChromeClient;
import download.listener.PlaylistStore;
import download.listener.ResolvedUrlCallback;
import download.listener.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.LinkItem;

import okhttp3.Headers;

/**
 * What the phone and TV players share: the stream being played and how a link that needs resolving
 * (JSON API, web page, playlist key) finds the stream it plays.
 */
public abstract class PlayerHost extends AppCompatActivity {
    public ExoPlayer player;
    /** Set when a link starts and cleared once it is ready; a link failing before that moves on. */
    public boolean autoPlay;

    /** The chosen link and its fields, copied here by the link list before it starts playback. */
    public String linkUrl;
    public String mpdKey;
    public String drmLicense;
    public String cookie;

    /** The arguments of the last startPlayback, for a restart. */
    public String streamUrl;
    public String streamKey;
    public String streamLicense;
    public String streamCookie;
    public int drmType;
    public boolean isEncoded;
    /** The hidden page of a web-page link, kept until it reports its stream. */
    public WebView resolverView;

    public abstract void startPlayback(String url, String key, String license, String cookieValue, Map headers);

    /** Starts the chosen link as the link list does. */
    public final void playLinkItem(LinkItem link) {
        // play() compares the URL against this stripped form. The link counts as itself only when
        // linkUrl, not link.url, reaches startPlayback.
        linkUrl = link.url.replaceAll("\\\\", "").replaceAll("]", "").replaceAll("\"", "");
        mpdKey = link.mpdKey;
        drmLicense = link.drmLicense;
        drmType = link.drmType;
        cookie = link.cookie;
        startPlayback(linkUrl, mpdKey, drmLicense, cookie, null);
    }

    /**
     * The part of startPlayback both players share: keeps the arguments for a restart, then runs
     * the chosen link's resolver when it needs one, or plays url.
     */
    public final void play(String url, String key, String license, String cookieValue, Map headers) {
        streamUrl = url;
        streamKey = key;
        streamLicense = license;
        streamCookie = cookieValue;
        // Set on every start, including restarts and resolved streams.
        autoPlay = true;
        // A null URL still replaces the saved arguments but plays nothing.
        if (url == null) {
            return;
        }
        // Only the link's own URL is resolved. A resolver's stream has a different URL and plays
        // directly, which ends the resolving.
        if (url.equals(linkUrl) && LinkItem.needsResolving(drmType)) {
            resolve(url, key, cookieValue, headers);
            return;
        }
        // drmType is that of the current link, or of the link a key lookup found.
        MediaSource source = PlayerSetup.buildMediaSource(this, url, key, license, cookieValue, headers, drmType);
        player.setMediaSource(source);
        player.prepare();
        player.play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Only paused here; the player is released in onDestroy.
            player.pause();
        }
    }

    // The player and the resolver's page go with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resolverView != null) {
            resolverView.destroy();
            resolverView = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Where a resolver hands the stream it found. */
    public abstract MediaUrlListener mediaUrlListener();

    /** Runs the link's resolver; the stream it finds comes back through mediaUrlListener(). */
    public final void resolve(String url, String key, String cookieValue, Map headers) {
        String[] plainUrl = new String[1];
        // plainUrl[0] is the URL without its '|' header part, which is what gets requested.
        Map<String, String> requestHeaders = PlayerSetup.collectHeaders(url, cookieValue, headers, plainUrl);
        MediaUrlListener found = mediaUrlListener();
        switch (drmType) {
            case LinkItem.API:
                // Encoded links answer with the obfuscated body, which mode 1 decodes.
                PlaylistStore.load(this, plainUrl[0], Headers.of(requestHeaders),
                        new ResolvedUrlCallback(found, key, new HashMap(requestHeaders), isEncoded ? 1 : 0), false);
                break;
            case LinkItem.WEB:
                // Only one resolver page is kept; the previous one is destroyed before it is
                // replaced.
                if (resolverView != null) {
                    resolverView.destroy();
                }
                resolverView = new WebView(this);
                // The page's scripts need JavaScript and DOM storage to run before they reveal a
                // stream.
                resolverView.getSettings().setJavaScriptEnabled(true);
                resolverView.getSettings().setDomStorageEnabled(true);
                resolverView.setWebViewClient(new MediaUrlWebViewClient(found));
                resolverView.setWebChromeClient(new NoOpChromeClient());
                resolverView.loadUrl(plainUrl[0], requestHeaders);
                break;
            default:
                // Playlist key: the playlist's entry with this key becomes a links JSON.
                ResultListener linksListener = (result, ok) -> playResolvedLinks(result);
                PlaylistStore.load(this, plainUrl[0], Headers.of(requestHeaders), (body, ok) -> {
                    if (!ok) {
                        // Starts a stream that cannot load, so the usual playback error handling
                        // (next link or retry) follows.
                        startPlayback("http://error", streamKey, null, streamCookie, null);
                    } else {
                        // Runs off the main thread; the result comes back through linksListener.
                        new Thread(new KeyedRunnable(body, key, linksListener, 6)).start();
                    }
                }, false);
                break;
        }
    }

    /** Plays the first link of a links JSON found by a key lookup, or the error URL it gave. */
    public final void playResolvedLinks(String result) {
        ArrayList<LinkItem> found = LinkItem.parseLinks(result);
        if (found.isEmpty()) {
            // A result that holds no links is played as a URL.
            startPlayback(result, streamKey, null, streamCookie, null);
            return;
        }
        LinkItem link = found.get(0);
        // Taken from the found link so buildMediaSource applies its DRM type.
        drmType = link.drmType;
        // A found link without a cookie keeps the current one.
        startPlayback(link.url, link.mpdKey, link.drmLicense, link.cookie != null ? link.cookie : streamCookie, null);
    }
}
