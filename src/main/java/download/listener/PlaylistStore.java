package download.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.compat.ResultContract;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's static helper for preferences, saved playlists, HTTP fetches and playlist parsing.
 */
public final class PlaylistStore {
    /** Stored before each fetch fails over, so the next start goes to remote config first. */
    public static final String MARKER_HOST = "https://error_pro.com";

    /**
     * A single shared client serves every fetch, so connections and threads are reused across
     * calls.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public static SharedPreferences prefs(Context context) {
        // Every key below lives in this one private preferences file.
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit(Context context) {
        return prefs(context).edit();
    }

    public static void setState(Context context, int state) {
        edit(context).putInt("state", state).apply();
    }

    /**
     * The host that app.json and the other relative paths are read from, ending in '/'. Until
     * remote config has named one, the marker host is returned, which sends the splash screens to
     * remote config.
     */
    public static String getApiHost(Context context) {
        return prefs(context).getString("new_api_host", MARKER_HOST);
    }

    public static String resolvePath(Context context, String name) {
        // No separator is added; the host ends in '/', so a name such as app.json must not start
        // with one.
        return getApiHost(context).concat(name);
    }

    // A key that is already a URL is kept; anything else is a path on the API host.
    public static String resolveUrl(Context context, String key) {
        return key.startsWith("http://") || key.startsWith("https://") ? key : resolvePath(context, key);
    }

    public static void load(Context context, String url, ResultListener listener) {
        load(context, url, null, listener, false);
    }

    /**
     * GETs url with the given headers; the body arrives on the main thread through the listener,
     * with false for a failed request or a non-2xx answer.
     */
    public static void load(Context context, String url, Headers headers, ResultListener listener, boolean unused) {
        Request.Builder request;
        try {
            // url throws IllegalArgumentException for anything that isn't an http or https URL;
            // that becomes a failed result whose body is the message.
            request = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            deliverResult(listener, false, e.getMessage());
            return;
        }
        if (headers != null) {
            // headers replaces the builder's whole header set rather than adding to it.
            request.headers(headers);
        }
        client.newCall(request.build()).enqueue(new ResultContract(listener));
    }

    public static void deliverResult(ResultListener listener, boolean ok, String body) {
        // The result is posted even when already on the main thread, so the listener never runs
        // inside the caller's stack.
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(body, ok));
    }

    /**
     * Countdown text of an event card while its start is more than an hour away (LiveCountdownTimer
     * mode 0 ticks it each minute): days while a day or more is left, else hours and minutes.
     */
    public static void updateRemaining(playlist.PlaylistModel holder, long remainingMs) {
        // Division truncates: 90 seconds left counts as 1 minute, and 23h 59m 59s stays in the
        // hours branch.
        long minutes = remainingMs / 60000L;
        long days = minutes / (24 * 60);
        // %02d pads both parts, so 125 minutes reads "02h 05m"; "day" drops its "s" only when days
        // is exactly 1.
        holder.timerText.setText(days > 0
                ? String.format(java.util.Locale.getDefault(), "Starts in\n%d day%s", days, days == 1 ? "" : "s")
                : String.format(java.util.Locale.getDefault(), "Starts in\n%02dh %02dm", minutes / 60, minutes % 60));
    }

    /**
     * Finds the media URL a web page plays (its first .m3u8/.mpd/.mp4/... request) in a hidden
     * WebView and hands it to the listener on the main thread; a failed load gives
     * "http://error". The page must be loaded on the main thread of an activity.
     */
    public static void resolveStream(android.app.Activity activity, String pageUrl, MediaUrlListener listener) {
        android.webkit.WebView webView = new android.webkit.WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MediaUrlWebViewClient(listener));
        webView.setWebChromeClient(new NoOpChromeClient());
        webView.loadUrl(pageUrl);
    }

    // ---- M3U parsing, "|headers" suffixes and link building (H5) ----

    /**
     * Reads a "Name=value&Name=value" header suffix (the part after '|' of a source or stream URL).
     * Values may be percent-encoded; a '+' is kept as it is, since user agents contain it.
     */
    public static java.util.Map<String, String> parseHeaders(String text) {
        java.util.LinkedHashMap<String, String> headers = new java.util.LinkedHashMap<>();
        if (text == null) return headers;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' or with an empty name ("=x" gives eq 0) is skipped.
            if (eq <= 0) continue;
            String name = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            try {
                // '+' becomes %2B first so URLDecoder keeps it instead of making it a space:
                // "a%20b+c" decodes to "a b+c".
                value = java.net.URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException keepRaw) {
                // A stray '%' leaves the value as written.
            }
            // Kodi spells the referer header both ways.
            if (name.equalsIgnoreCase("referrer")) name = "Referer";
            // Empty names or values are dropped; a repeated name overwrites the value but keeps
            // its first position.
            if (!name.isEmpty() && !value.isEmpty()) headers.put(name, value);
        }
        return headers;
    }

    /**
     * The link a player gets for a stream: the URL, then '|' and the non-empty headers, each value
     * percent-encoded. Null when there is no URL.
     */
    public static String buildLink(String url, String userAgent, String referer, String origin, String cookie) {
        if (url == null || url.trim().isEmpty()) return null;
        StringBuilder suffix = new StringBuilder();
        appendHeader(suffix, "User-Agent", userAgent);
        appendHeader(suffix, "Referer", referer);
        appendHeader(suffix, "Origin", origin);
        appendHeader(suffix, "Cookie", cookie);
        // With only user agent "UA 1" the result is the URL followed by "|User-Agent=UA%201".
        return suffix.length() == 0 ? url.trim() : url.trim() + "|" + suffix;
    }

    private static void appendHeader(StringBuilder suffix, String name, String value) {
        if (value == null || value.isEmpty()) return;
        if (suffix.length() > 0) suffix.append('&');
        try {
            // URLEncoder writes spaces as '+', which parseHeaders would keep literally, so they
            // become %20; a real '+' is already %2B.
            suffix.append(name).append('=').append(java.net.URLEncoder.encode(value, "UTF-8").replace("+", "%20"));
        } catch (java.io.UnsupportedEncodingException e) {
            suffix.append(name).append('=').append(value);
        }
    }

    /**
     * A quoted value may hold spaces and commas, but not a quote.
     */
    private static final java.util.regex.Pattern M3U_ATTRIBUTE =
            java.util.regex.Pattern.compile("([A-Za-z0-9_-]+)=\"([^\"]*)\"");

    /**
     * Parses an (extended) M3U playlist. Each stream line ends one entry; the #EXTINF line before it
     * gives name, tvg-id, tvg-logo and group-title, #EXTGRP a group, #EXTVLCOPT http-user-agent /
     * http-referrer / http-origin / http-cookie, #EXTHTTP a JSON object of headers, #KODIPROP
     * inputstream.adaptive.license_type / license_key the DRM scheme and key, and a "|headers"
     * suffix on the stream line the headers not set yet.
     */
    public static app.model.PlaylistData parsePlaylist(String text) {
        app.model.PlaylistData data = new app.model.PlaylistData();
        if (text == null) return data;
        // Collects the tags read since the last stream line, so a stream line with no #EXTINF
        // before it still gets an entry.
        app.model.PlaylistEntry entry = new app.model.PlaylistEntry();
        for (String rawLine : text.split("\r?\n")) {
            String line = rawLine.trim();
            if (line.isEmpty() || line.startsWith("#EXTM3U")) continue;
            if (line.startsWith("#EXTINF:")) {
                // A new #EXTINF discards any tags gathered before it, such as an #EXTVLCOPT placed
                // above the #EXTINF.
                entry = new app.model.PlaylistEntry();
                java.util.regex.Matcher matcher = M3U_ATTRIBUTE.matcher(line);
                int attributesEnd = "#EXTINF:".length();
                while (matcher.find()) {
                    String name = matcher.group(1).toLowerCase(java.util.Locale.ROOT);
                    String value = matcher.group(2).trim();
                    if (name.equals("tvg-logo")) entry.logo = value;
                    else if (name.equals("group-title")) entry.group = value;
                    else if (name.equals("tvg-id")) entry.id = value;
                    else if (name.equals("tvg-name") && entry.name == null) entry.name = value;
                    // Searching for the comma after the last attribute keeps a comma inside a
                    // value like group-title="A, B" from splitting the name.
                    attributesEnd = matcher.end();
                }
                int comma = line.indexOf(',', attributesEnd);
                // A non-empty title after the comma replaces tvg-name; an empty one keeps it.
                if (comma >= 0 && !line.substring(comma + 1).trim().isEmpty()) {
                    entry.name = line.substring(comma + 1).trim();
                }
            } else if (line.startsWith("#EXTGRP:")) {
                // 8 is the length of "#EXTGRP:"; this fills the group only when group-title gave
                // none.
                if (entry.group == null || entry.group.isEmpty()) entry.group = line.substring(8).trim();
            } else if (line.startsWith("#EXTVLCOPT:")) {
                String option = line.substring(11).trim();
                int eq = option.indexOf('=');
                if (eq <= 0) continue;
                String name = option.substring(0, eq).trim().toLowerCase(java.util.Locale.ROOT);
                String value = option.substring(eq + 1).trim();
                if (name.equals("http-user-agent")) entry.userAgent = value;
                else if (name.equals("http-referrer") || name.equals("http-referer")) entry.referer = value;
                else if (name.equals("http-origin")) entry.origin = value;
                else if (name.equals("http-cookie")) entry.cookie = value;
            } else if (line.startsWith("#EXTHTTP:")) {
                try {
                    // 9 skips "#EXTHTTP:". These headers replace earlier ones, while the '|'
                    // suffix only fills gaps.
                    org.json.JSONObject json = new org.json.JSONObject(line.substring(9).trim());
                    java.util.Iterator<String> names = json.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        setHeader(entry, name, json.optString(name), true);
                    }
                } catch (org.json.JSONException ignored) {
                    // A malformed #EXTHTTP line adds no headers.
                }
            } else if (line.startsWith("#KODIPROP:")) {
                String property = line.substring(10).trim();
                int eq = property.indexOf('=');
                if (eq <= 0) continue;
                String name = property.substring(0, eq).trim();
                String value = property.substring(eq + 1).trim();
                // Matched by suffix, so both inputstream.adaptive.license_type and a bare
                // license_type are accepted.
                if (name.endsWith("license_type")) entry.scheme = value;
                else if (name.endsWith("license_key")) entry.api = value;
            } else if (!line.startsWith("#")) {
                String url = line;
                int bar = line.indexOf('|');
                if (bar >= 0) {
                    url = line.substring(0, bar).trim();
                    for (java.util.Map.Entry<String, String> header : parseHeaders(line.substring(bar + 1)).entrySet()) {
                        setHeader(entry, header.getKey(), header.getValue(), false);
                    }
                }
                entry.url = url;
                if (entry.name == null || entry.name.isEmpty()) entry.name = url;
                data.entries.add(entry);
                // Each group is listed once, in first-seen order; entries without a group add
                // none.
                if (entry.group != null && !entry.group.isEmpty() && !data.groups.contains(entry.group)) {
                    data.groups.add(entry.group);
                }
                // Tags read before one stream line never reach the next entry.
                entry = new app.model.PlaylistEntry();
            }
        }
        return data;
    }

    private static void setHeader(app.model.PlaylistEntry entry, String name, String value, boolean replace) {
        // An empty value never clears a header set earlier, and unknown header names are ignored.
        if (value == null || value.isEmpty()) return;
        String key = name.toLowerCase(java.util.Locale.ROOT);
        if (key.equals("user-agent")) {
            if (replace || entry.userAgent == null) entry.userAgent = value;
        } else if (key.equals("referer") || key.equals("referrer")) {
            if (replace || entry.referer == null) entry.referer = value;
        } else if (key.equals("origin")) {
            if (replace || entry.origin == null) entry.origin = value;
        } else if (key.equals("cookie")) {
            if (replace || entry.cookie == null) entry.cookie = value;
        }
    }

    // The user's playlists: a JSON array of {"name", "url"} objects under "playlists", in the order
    // they were added. url is a playlist URL or the path of a copied file. The phone and TV
    // screens share this one list.

    public static java.util.ArrayList<model.Playlist> getPlaylists(Context context) {
        java.util.ArrayList<model.Playlist> playlists = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(prefs(context).getString("playlists", "[]"));
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject item = array.getJSONObject(i);
                // One malformed item ends the loop, so items before it are returned and the rest
                // are dropped.
                playlists.add(new model.Playlist(item.getString("name"), item.getString("url")));
            }
        } catch (org.json.JSONException e) {
            // A damaged list reads as empty rather than stopping the playlist screens.
        }
        return playlists;
    }

    public static void savePlaylists(Context context, java.util.List<model.Playlist> playlists) {
        org.json.JSONArray array = new org.json.JSONArray();
        try {
            for (model.Playlist playlist : playlists) {
                array.put(new org.json.JSONObject().put("name", playlist.name).put("url", playlist.url));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        // Each save rewrites the whole list from what the caller read before.
        edit(context).putString("playlists", array.toString()).apply();
    }

    public static void add(Context context, String name, String url) {
        java.util.ArrayList<model.Playlist> playlists = getPlaylists(context);
        // Duplicates are allowed; the same name and URL can be stored twice.
        playlists.add(new model.Playlist(name, url));
        savePlaylists(context, playlists);
    }

    // The entry is found by its old name and url; only the first match changes.
    public static void updatePlaylist(Context context, String oldName, String oldUrl, String newName, String newUrl) {
        java.util.ArrayList<model.Playlist> playlists = getPlaylists(context);
        int index = indexOfPlaylist(playlists, oldName, oldUrl);
        if (index >= 0) {
            playlists.set(index, new model.Playlist(newName, newUrl));
            savePlaylists(context, playlists);
        }
    }

    public static void deletePlaylist(Context context, String name, String url) {
        java.util.ArrayList<model.Playlist> playlists = getPlaylists(context);
        int index = indexOfPlaylist(playlists, name, url);
        if (index >= 0) {
            // Removes only the first identical entry; a missing entry leaves the stored list
            // untouched.
            playlists.remove(index);
            savePlaylists(context, playlists);
        }
    }

    private static int indexOfPlaylist(java.util.List<model.Playlist> playlists, String name, String url) {
        for (int i = 0; i < playlists.size(); i++) {
            model.Playlist playlist = playlists.get(i);
            if (playlist.name.equals(name) && playlist.url.equals(url)) {
                return i;
            }
        }
        return -1;
    }
}
