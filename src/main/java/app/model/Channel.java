package app.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One channel of a grid: a JSON source entry or an M3U entry turned into a channel. links holds a
 * JSON string of the form {"links":[{"name":…,"link":…,"scheme":…,"api":…}]}; for a playlist
 * channel (isPlaylist) it holds the playlist's URL instead.
 */
public class Channel {
    public String name;
    public String logo;
    public String group;
    public String category;
    public String links;
    /** "m3u" for playlist entries, "custom" for JSON sources; the TV player decodes "custom" links. */
    public String type;
    public String id;
    public String url;
    public boolean isPlaylist;
    public boolean selected;
    public boolean hidden;

    public Channel() {
    }

    /**
     * Reads a JSON channel list. Each object needs "name"; "links" may be an array of link objects
     * or an already encoded string. Entries marked "hidden" are left out.
     */
    public static ArrayList<Channel> fromJson(JSONArray array, String type) {
        ArrayList<Channel> channels = new ArrayList<>();
        // A null array yields an empty list, so callers never get null.
        if (array == null) return channels;
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // Elements that are not JSON objects are skipped.
            if (json == null) continue;
            Channel channel = new Channel();
            channel.name = json.optString("name", null);
            channel.logo = json.optString("logo", null);
            channel.group = json.optString("group", null);
            channel.category = json.optString("category", null);
            channel.id = json.optString("id", null);
            channel.url = json.optString("url", null);
            // An entry's own "type" wins; the type passed in is only the fallback.
            channel.type = json.optString("type", type);
            channel.isPlaylist = json.optBoolean("is_playlist", false);
            channel.hidden = json.optBoolean("hidden", false);
            Object links = json.opt("links");
            if (links instanceof JSONArray) {
                // The players read the links as {"links":[...]}, the same shape M3U entries get.
                try {
                    channel.links = new JSONObject().put("links", links).toString();
                } catch (JSONException ignored) {
                }
            } else if (links != null && links != JSONObject.NULL) {
                channel.links = links.toString();
            }
            // Channels that are returned always have hidden false, because flagged entries stop
            // here.
            if (channel.hidden) continue;
            channels.add(channel);
        }
        return channels;
    }
}
