/*
 * Receives the result of a channel-list download for its ChannelsFragment owner and turns it into
 * the grid, the group tabs or the empty message. The same class also serves as the owner's
 * pull-to-refresh listener, tab-index callback and nested-fragment callback. When owner.isM3u is
 * false, a successful body is read as a JSON array of channels. Otherwise PlaylistStore parses it
 * as a playlist, and each usable entry is wrapped into a Channel with one link. It keeps no state
 * of its own, only the owner's fields and binding, so loadChannels must set owner.isM3u before the
 * result arrives.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.IndexCallback;
import app.model.Channel;
import app.model.PlaylistEntry;
import app.model.PlaylistData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.google.android.material.tabs.TabLayout.Tab;
import app.player.internal.RunnableTask;
import download.listener.PlaylistStore;
import download.listener.ResultListener;

/**
 * ChannelsFragment creates separate instances for the load result, the refresh listener and the
 * adapter, all pointing at the same owner.
 */
public final class ChannelLoadCallback implements OnRefreshListener, ResultListener, IndexCallback, ShowFragmentCallback {
    public final ChannelsFragment owner;

    public ChannelLoadCallback(ChannelsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh runs the whole load again, which re-reads apiUrl and recomputes isM3u
        // before the result comes back to onResult.
        owner.loadChannels();
    }

    @Override
    public void onIndexSelected(int index) {
        // The index is a position in the tab strip; with the All tab present, 0 is All and the
        // groups start at 1, the same order as owner.tabNames.
        Tab selectedTab = ((TabLayout) owner.binding.tabLayout).getTabAt(index);
        ((TabLayout) owner.binding.tabLayout).selectTab(selectedTab, true);
    }

    @Override
    public void onResult(String response, boolean success) {
        if (success) {
            // isM3u false means apiUrl had no http(s) scheme and was resolved first, so the body
            // is taken as a JSON array of channel objects.
            if (!owner.isM3u) {
                try {
                    JSONArray array = new JSONArray(response);
                    ((SwipeRefreshLayout) owner.binding.refreshLayout).setRefreshing(false);
                    ArrayList parsed = Channel.fromJson(array, "custom");
                    // An empty array counts as no channels: the grid is hidden (8 is View.GONE)
                    // and the empty text shown (0 is View.VISIBLE), and the tab row is left as it
                    // was.
                    if (!parsed.isEmpty()) {
                        owner.showChannels(parsed);
                    } else {
                        ((RecyclerView) owner.binding.recyclerView).setVisibility(8);
                        ((TextView) owner.binding.emptyText).setVisibility(0);
                    }
                } catch (JSONException e) {
                    // A malformed body is logged, stops the spinner and is then shown exactly like
                    // an empty list.
                    Log.e("Pro JSONException", e.getMessage());
                    ((SwipeRefreshLayout) owner.binding.refreshLayout).setRefreshing(false);
                    ((RecyclerView) owner.binding.recyclerView).setVisibility(8);
                    ((TextView) owner.binding.emptyText).setVisibility(0);
                }
            } else {
                // The parsed playlist carries both the entries and the list of group names that
                // later becomes the tab row.
                PlaylistData playlistData = PlaylistStore.parsePlaylist(response);
                ArrayList channels = new ArrayList();
                Iterator it = ((ArrayList) playlistData.entries).iterator();
                while (it.hasNext()) {
                    PlaylistEntry entry = (PlaylistEntry) it.next();
                    // buildLink combines the stream URL with the entry's request values; a null
                    // result drops the entry, so there can be fewer channels than entries.
                    String url = PlaylistStore.buildLink(entry.url, entry.userAgent, entry.referer, entry.origin, entry.cookie);
                    if (url != null) {
                        Channel channel = new Channel();
                        channel.name = entry.name;
                        channel.logo = entry.logo;
                        channel.category = entry.group;
                        // Each playlist entry becomes a channel with a single link.
                        try {
                            // The links field ends up as the JSON string {"links":[{"name":"Link
                            // 1","link":url,...}]}. A null api is stored as an empty string so the
                            // key is always present, while a null scheme leaves its key out, as
                            // org.json drops null values.
                            JSONArray linksArray = new JSONArray();
                            JSONObject linkObject = new JSONObject();
                            linkObject.put("name", "Link 1");
                            linkObject.put("link", url);
                            linkObject.put("scheme", entry.scheme);
                            linkObject.put("api", entry.api == null ? "" : entry.api);
                            linksArray.put(linkObject);

                            JSONObject linksObject = new JSONObject();
                            linksObject.put("links", linksArray);
                            channel.links = linksObject.toString();
                        } catch (JSONException e) {
                        }
                        channel.type = owner.isM3u ? "m3u" : "custom";
                        channels.add(channel);
                    }
                }
                ((SwipeRefreshLayout) owner.binding.refreshLayout).setRefreshing(false);
                // Tabs are only rebuilt when at least one channel survived; with none, the earlier
                // tab row keeps its visibility and only the empty text appears.
                if (channels.size() > 0) {
                    owner.showChannels(channels);
                    // tabs is playlistData.groups itself, so inserting All changes that list as
                    // well.
                    ArrayList<String> tabs = (ArrayList) playlistData.groups;
                    // With two groups the list becomes All plus both groups, three tabs; a single
                    // group gets no All and, below, no tab row.
                    if (tabs.size() > 1) tabs.add(0, "All"); // The first tab, "All", shows every group again.
                    if (!tabs.isEmpty() && tabs.size() > 1) {
                        // tabNames keeps the tab order, so a tab position indexes straight into
                        // it.
                        owner.tabNames = tabs;
                        ((TabLayout) owner.binding.tabLayout).removeAllTabs();
                        Iterator tabIterator = tabs.iterator();
                        while (tabIterator.hasNext()) {
                            String tabName = (String) tabIterator.next();
                            TabLayout tabLayout = (TabLayout) owner.binding.tabLayout;
                            Tab tab = tabLayout.newTab();
                            tab.setText(tabName);
                            // Only the tab added to an empty strip is selected, so All starts
                            // selected.
                            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                        }
                        ((LinearLayout) owner.binding.tabContainer).setVisibility(0);
                        // The RunnableTask for the owner runs on the main thread 50 ms after the
                        // tabs have been added.
                        new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(18, owner), 50);
                        // A reload replaces the listener of the earlier load.
                        ((TabLayout) owner.binding.tabLayout).clearOnTabSelectedListeners();
                        ((TabLayout) owner.binding.tabLayout).addOnTabSelectedListener(new TabSelectedListener(1, owner));
                    } else {
                        ((LinearLayout) owner.binding.tabContainer).setVisibility(8);
                    }
                } else {
                    ((RecyclerView) owner.binding.recyclerView).setVisibility(8);
                    ((TextView) owner.binding.emptyText).setVisibility(0);
                }
            }
        } else {
            ((SwipeRefreshLayout) owner.binding.refreshLayout).setRefreshing(false);
            ((RecyclerView) owner.binding.recyclerView).setVisibility(8);
            ((TextView) owner.binding.emptyText).setVisibility(0);
        }
    }

    /**
     * Shows the container and publishes the title on app.currentTitle. It stores the fragment so
     * ChannelsFragment.backHandler can later remove it and hide the container again.
     */
    @Override
    public void showFragment(androidx.fragment.app.Fragment source, String title) {
        ((FragmentContainerView) owner.binding.fragmentContainer).setVisibility(0);
        owner.app.currentTitle.setValue(title);
        owner.nestedFragment = source;
    }
}
