package model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One stream link of a channel or event, read from the links JSON the lists hand to the players:
 * {"links":[{"name":…,"link":…,"scheme":…,"api":…}]}.
 */
public final class LinkItem {
    /** Plain stream: the link is played as it is. */
    public static final int PLAIN = 0;
    /** ClearKey: api holds the keys (kid:key pairs) or a licence URL. */
    public static final int CLEARKEY = 1;
    /** JSON API: the link answers JSON and api names the key holding the stream URL. */
    public static final int API = 2;
    /** Web page: the stream is the first media request the page makes. */
    public static final int WEB = 3;
    /** Playlist key: the link is an M3U playlist and api the key of the entry to play. */
    public static final int KEY = 4;
    /** Widevine: api holds the licence URL. */
    public static final int WIDEVINE = 5;

    public String title;
    public String url;
    public String scheme;
    public String api;
    public String mpdKey;
    public String drmLicense;
    public String cookie;
    public int drmType;

    /**
     * Reads every object of the "links" array; a string that is not such JSON gives an empty list,
     * so the player shows no links rather than failing.
     */
    public static ArrayList<LinkItem> parseLinks(String json) {
        ArrayList<LinkItem> links = new ArrayList<>();
        if (json == null) {
            return links;
        }
        try {
            JSONArray array = new JSONObject(json).getJSONArray("links");
            for (int i = 0; i < array.length(); i++) {
                links.add(fromJson(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            // Not a links object: nothing to play.
        }
        return links;
    }

    /**
     * Missing keys give "Link" as the title and "" elsewhere; an empty cookie becomes null.
     */
    public static LinkItem fromJson(JSONObject object) {
        LinkItem item = new LinkItem();
        item.title = object.optString("name", "Link");
        item.url = object.optString("link", "");
        item.scheme = object.optString("scheme", "");
        item.api = object.optString("api", "");
        String cookie = object.optString("cookie", "");
        item.cookie = cookie.isEmpty() ? null : cookie;
        item.drmType = kindOf(item.scheme);
        // For ClearKey, api holds either a licence URL or the keys themselves.
        if (item.drmType == WIDEVINE) {
            // A Widevine link with an empty api leaves drmLicense null.
            item.drmLicense = item.api.isEmpty() ? null : item.api;
        } else if (item.drmType == CLEARKEY) {
            if (item.api.startsWith("http://") || item.api.startsWith("https://")) {
                item.drmLicense = item.api;
            } else if (!item.api.isEmpty()) {
                item.mpdKey = item.api;
            }
        } else if (item.drmType != PLAIN) {
            // Resolver links keep their key (JSON key or playlist key) in mpdKey.
            item.mpdKey = item.api;
        }
        return item;
    }

    /** Whether a link of this kind is a page or API to resolve rather than the stream itself. */
    public static boolean needsResolving(int kind) {
        return kind == API || kind == WEB || kind == KEY;
    }

    /** Maps the link's scheme value to how the player opens it; unknown values play as they are. */
    public static int kindOf(String scheme) {
        if (scheme == null) {
            return PLAIN;
        }
        // The contains checks match anywhere in the value, so "ClearKey-MPD" is CLEARKEY; clearkey
        // is tested first, so a value naming both is CLEARKEY. The switch needs an exact match
        // after trim and lowercase: " API " is API, "apis" is PLAIN.
        String s = scheme.trim().toLowerCase();
        if (s.contains("clearkey")) {
            return CLEARKEY;
        }
        if (s.contains("widevine")) {
            return WIDEVINE;
        }
        switch (s) {
            case "api":
                return API;
            case "web":
                return WEB;
            case "key":
                return KEY;
            default:
                return PLAIN;
        }
    }
}
