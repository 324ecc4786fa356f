/*
 * Turns a finished download into the channel list shown by a SportsChannelFragment, and records
 * the nested TvChannelsFragment once it is ready. When the fragment's isAbsoluteUrl is false, the
 * response is read as a JSON array of channels of type "custom". Otherwise it is parsed as a
 * playlist, and each entry with a usable link becomes a single-link channel. Every path ends with
 * the progress bar hidden and either setChannels called or the "not available" text shown in place
 * of the list.
 */
package app.tv;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import download.listener.PlaylistStore;
import download.listener.ResultListener;
import app.model.Channel;
import app.model.PlaylistEntry;
import app.model.PlaylistData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a reference to its fragment and reads and writes that fragment's binding, flags and
 * nestedFragment directly.
 */
public final class SportsChannelCallback implements ResultListener, FragmentListener {
    public final SportsChannelFragment fragment;

    public SportsChannelCallback(SportsChannelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(String response, boolean success) {
        SportsChannelFragment fragment = this.fragment;

        // A failed download gives the same empty state as an empty or unparsable response:
        // progress hidden, list hidden, notice shown.
        if (success) {
            if (!fragment.isAbsoluteUrl) {
                try {
                    JSONArray playlist = new JSONArray(response);
                    ((ProgressBar) fragment.binding.progress).setVisibility(View.GONE);
                    // Channel.fromJson gets the whole array and the type label "custom".
                    ArrayList<Channel> channelArrayList = Channel.fromJson(playlist, "custom");
                    if (!channelArrayList.isEmpty()) {
                        fragment.setChannels(channelArrayList);
                    } else {
                        ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                        ((TextView) fragment.binding.notAvailable).setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // Malformed JSON is logged and falls back to the empty state rather than
                    // propagating.
                    Log.e("Pro JSONException", e.getMessage());
                    ((ProgressBar) fragment.binding.progress).setVisibility(View.GONE);
                    ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                    ((TextView) fragment.binding.notAvailable).setVisibility(View.VISIBLE);
                }
            } else {
                // Playlist path: each parsed entry is wrapped in a Channel by hand instead of
                // going through Channel.fromJson.
                PlaylistData sportsData = PlaylistStore.parsePlaylist(response);

                ArrayList<Channel> channelArrayList = new ArrayList<>();
                for (PlaylistEntry sports : (ArrayList<PlaylistEntry>) sportsData.entries) {
                    // The URL and its request headers are combined into one link; entries whose
                    // link comes back null are skipped, so they never show up in the list.
                    String link = PlaylistStore.buildLink(sports.url, sports.userAgent, sports.referer, sports.origin, sports.cookie);
                    if (link != null) {
                        Channel channel = new Channel();
                        channel.name = sports.name;
                        channel.logo = sports.logo;
                        channel.id = sports.id;

                        // links holds a JSON string of the form {"links":[{"name":"Link
                        // 1","link":...,"scheme":...,"api":...}]}, with a null api written as "".
                        // If building it throws, links stays unset but the channel is still added.
                        try {
                            JSONArray linksArray = new JSONArray();
                            JSONObject linkObj = new JSONObject();
                            linkObj.put("name", "Link 1");
                            linkObj.put("link", link);
                            linkObj.put("scheme", sports.scheme);
                            linkObj.put("api", (sports.api != null) ? sports.api : "");
                            linksArray.put(linkObj);

                            JSONObject channelJson = new JSONObject();
                            channelJson.put("links", linksArray);
                            channel.links = channelJson.toString();
                        } catch (JSONException ignored) {
                        }

                        // Inside this branch isAbsoluteUrl is true, so the type set here is "m3u".
                        channel.type = fragment.isAbsoluteUrl ? "m3u" : "custom";
                        channelArrayList.add(channel);
                    }
                }

                ((ProgressBar) fragment.binding.progress).setVisibility(View.GONE);
                // An empty result, for example when every entry had a null link, gives the same
                // notice as a failed download.
                if (!channelArrayList.isEmpty()) {
                    fragment.setChannels(channelArrayList);
                } else {
                    ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                    ((TextView) fragment.binding.notAvailable).setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((ProgressBar) fragment.binding.progress).setVisibility(View.GONE);
            ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
            ((TextView) fragment.binding.notAvailable).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFragmentReady(TvChannelsFragment fragment) {
        // Besides storing the nested fragment, this makes its container visible.
        this.fragment.nestedFragment = fragment;
        ((FragmentContainerView) this.fragment.binding.container).setVisibility(View.VISIBLE);
    }
}
