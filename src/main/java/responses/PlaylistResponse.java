package responses;

import android.util.Log;

import app.model.Channel;
import app.tv.TvChannelsFragment;

import download.listener.ResultListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Result of TvChannelsFragment's source fetch. A "custom" source is a JSON channel list; any other
 * (an "m3u" playlist) goes through parseChannels. A failure shows the empty state.
 */
public final class PlaylistResponse implements ResultListener {
    public final TvChannelsFragment fragment;

    public PlaylistResponse(TvChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String body, boolean success) {
        // The fragment may have been closed while the request ran.
        if (!fragment.isAdded() || fragment.binding == null) return;
        if (!success) {
            fragment.showEmpty();
            return;
        }
        // "custom".equals lets a null sourceName go to parseChannels instead of throwing.
        if ("custom".equals(fragment.sourceName)) {
            try {
                ArrayList<Channel> channels = Channel.fromJson(new JSONArray(body), "custom");
                // An array with no channels shows the same empty state as a parse failure.
                if (channels.isEmpty()) {
                    fragment.showEmpty();
                } else {
                    fragment.showChannels(channels);
                }
            } catch (JSONException e) {
                Log.e("Pro JSONException", String.valueOf(e.getMessage()));
                fragment.showEmpty();
            }
            return;
        }
        // The body is handed over unchecked.
        fragment.parseChannels(body);
    }
}
