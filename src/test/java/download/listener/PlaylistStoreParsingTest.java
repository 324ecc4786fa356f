/*
 * Tests PlaylistStore's static helpers. They check M3U parsing into entries and groups, including
 * per-channel headers taken from EXTVLCOPT, KODIPROP and EXTHTTP lines and from a '|' suffix on
 * the URL. They check that buildLink and parseHeaders round-trip, and that keys resolve against a
 * stored API host.
 */
package download.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.model.PlaylistData;
import app.model.PlaylistEntry;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaylistStoreParsingTest {
    /**
     * Three channels, each getting its headers from a different source.
     */
    private static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"news1\" tvg-logo=\"http://img/news.png\" group-title=\"News\",News One\n"
            + "#EXTVLCOPT:http-user-agent=Mozilla/5.0 (TV)\n"
            + "#EXTVLCOPT:http-referrer=http://ref.example/\n"
            + "http://streams/news1.m3u8\n"
            + "#EXTINF:-1 group-title=\"Sports\",Sport HD\n"
            + "#KODIPROP:inputstream.adaptive.license_type=clearkey\n"
            + "#KODIPROP:inputstream.adaptive.license_key=0011:2233\n"
            + "http://streams/sport.mpd|Origin=http://origin.example&Cookie=a%3Db\n"
            + "#EXTINF:-1 group-title=\"News\",News Two\n"
            + "#EXTHTTP:{\"cookie\":\"k=v\",\"User-Agent\":\"Agent/1\"}\n"
            + "http://streams/news2.m3u8\n";

    @Test
    public void parsesEntriesHeadersAndGroups() {
        PlaylistData data = PlaylistStore.parsePlaylist(M3U);

        assertEquals(3, data.entries.size());
        // "News" occurs twice but is listed once, with groups in first-seen order.
        assertEquals("[News, Sports]", data.groups.toString());

        PlaylistEntry news = data.entries.get(0);
        assertEquals("News One", news.name);
        assertEquals("news1", news.id);
        assertEquals("http://img/news.png", news.logo);
        assertEquals("News", news.group);
        assertEquals("http://streams/news1.m3u8", news.url);
        assertEquals("Mozilla/5.0 (TV)", news.userAgent);
        assertEquals("http://ref.example/", news.referer);

        PlaylistEntry sport = data.entries.get(1);
        // The '|' suffix is cut from the url and its values are decoded, so Cookie=a%3Db gives
        // "a=b".
        assertEquals("http://streams/sport.mpd", sport.url);
        // The KODIPROP license type and license key fill scheme and api.
        assertEquals("clearkey", sport.scheme);
        assertEquals("0011:2233", sport.api);
        assertEquals("http://origin.example", sport.origin);
        assertEquals("a=b", sport.cookie);
        // A channel with no user agent line gets null, not an empty string.
        assertNull(sport.userAgent);

        PlaylistEntry second = data.entries.get(2);
        // EXTHTTP's JSON keys "cookie" and "User-Agent" fill cookie and userAgent.
        assertEquals("k=v", second.cookie);
        assertEquals("Agent/1", second.userAgent);
    }

    @Test
    public void linkCarriesHeadersThatParseBack() {
        String link = PlaylistStore.buildLink("http://s/a.m3u8", "Agent 1+2", "http://r/", null, "x=y");
        // Headers follow '|' in the order User-Agent, Referer, Cookie; the null origin is skipped,
        // and values are percent-encoded with a space as %20, '+' as %2B and '=' as %3D.
        assertEquals("http://s/a.m3u8|User-Agent=Agent%201%2B2&Referer=http%3A%2F%2Fr%2F&Cookie=x%3Dy", link);

        // Only the part after '|' is parsed.
        Map<String, String> headers = PlaylistStore.parseHeaders(link.substring(link.indexOf('|') + 1));
        assertEquals("Agent 1+2", headers.get("User-Agent"));
        assertEquals("http://r/", headers.get("Referer"));
        assertEquals("x=y", headers.get("Cookie"));

        // With null and empty header values skipped, the URL comes back with no '|'.
        assertEquals("http://s/b.m3u8", PlaylistStore.buildLink("http://s/b.m3u8", null, "", null, null));
        // A blank URL yields null.
        assertNull(PlaylistStore.buildLink(" ", "ua", null, null, null));
    }

    @Test
    public void resolvesKeysAgainstTheApiHost() {
        Context context = RuntimeEnvironment.getApplication();
        PlaylistStore.edit(context).putString("new_api_host", "http://api.example/").commit();

        // A bare key is appended to the stored host, while an absolute URL is returned unchanged;
        // resolvePath joins a path to the host the same way.
        assertEquals("http://api.example/sports.json", PlaylistStore.resolveUrl(context, "sports.json"));
        assertEquals("https://cdn/list.m3u", PlaylistStore.resolveUrl(context, "https://cdn/list.m3u"));
        assertEquals("http://api.example/app.json", PlaylistStore.resolvePath(context, "app.json"));
    }
}
