package app.dialog;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.misc.Layout;

import databinding.NetworkStreamBinding;

import download.listener.PlaylistStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the phone dialog (NetworkStreamDialog) and the TV screen (TvNsActivity) share for playing a
 * URL of the user's: the user-agent and DRM choices, and the player's link list built from the
 * form in the same shape as a playlist channel's.
 */
public final class NetworkStreamForm {
    private NetworkStreamForm() {}

    public static final String[] USER_AGENT_NAMES = {"Default", "Chrome (Android)", "Chrome (Windows)", "Firefox", "Custom"};
    /** The header values; the default sends none, and the last entry is the user's own. */
    public static final String[] USER_AGENTS = {
            "",
            "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:121.0) Gecko/20100101 Firefox/121.0",
            ""};
    /**
     * Custom is the last name, so its index is 4; USER_AGENTS must keep the same length and order
     * as USER_AGENT_NAMES.
     */
    public static final int CUSTOM_USER_AGENT_INDEX = USER_AGENT_NAMES.length - 1;

    /**
     * Same order as DRM_SCHEMES; buildLinks maps a chosen name to the scheme at the same index.
     */
    public static final String[] DRM_NAMES = {"None", "ClearKey", "Widevine"};
    /** The license types as playlists name them (KODIPROP inputstream.adaptive.license_type). */
    public static final String[] DRM_SCHEMES = {"", "clearkey", "com.widevine.alpha"};

    public static void setUp(Context context, NetworkStreamBinding form, AdapterView.OnItemClickListener userAgentListener) {
        form.userAgent.setAdapter(new ArrayAdapter<>(context, Layout.dropdown_item, USER_AGENT_NAMES));
        // false sets the text without filtering the dropdown.
        form.userAgent.setText(USER_AGENT_NAMES[0], false);
        form.userAgent.setOnItemClickListener(userAgentListener);
        form.drmType.setAdapter(new ArrayAdapter<>(context, Layout.dropdown_item, DRM_NAMES));
        form.drmType.setText(DRM_NAMES[0], false);
    }

    public static String userAgent(int selected, String customUserAgent) {
        if (selected == CUSTOM_USER_AGENT_INDEX) {
            // A null custom agent becomes empty, the same as Default.
            return customUserAgent == null ? "" : customUserAgent;
        }
        // selected must be in 0..CUSTOM_USER_AGENT_INDEX; any other value throws
        // ArrayIndexOutOfBoundsException.
        return USER_AGENTS[selected];
    }

    /**
     * {"links":[{"name":"Link 1","link":url|headers,"scheme":drm type,"api":drm key}]}, or null when
     * the URL field is empty.
     */
    public static String buildLinks(NetworkStreamBinding form, String userAgent) {
        String link = PlaylistStore.buildLink(text(form.url), userAgent, text(form.referer), text(form.origin), text(form.cookie));
        if (link == null) {
            // No link means the URL field was empty; callers show a prompt instead.
            return null;
        }
        String scheme = "";
        String drm = form.drmType.getText().toString();
        // Text that matches no name leaves the scheme empty, as for None.
        for (int i = 0; i < DRM_NAMES.length; i++) {
            if (DRM_NAMES[i].equals(drm)) {
                scheme = DRM_SCHEMES[i];
            }
        }
        try {
            JSONObject item = new JSONObject().put("name", "Link 1").put("link", link).put("scheme", scheme).put("api", text(form.drmKey));
            return new JSONObject().put("links", new JSONArray().put(item)).toString();
        } catch (JSONException e) {
            // Every value put here is a string, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static String text(android.widget.TextView view) {
        // Trimmed so that stray spaces do not count as input.
        return view.getText() == null ? "" : view.getText().toString().trim();
    }
}
