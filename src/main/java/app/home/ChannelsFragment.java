/*
 * Shows the channels of one category in a grid. onCreate reads the source string from the "api"
 * argument, and onCreateView sets up the binding and starts loadChannels. The ChannelLoadCallback
 * that receives the download calls back into showChannels and sets the tab row. filterChannels
 * narrows the shown list by name and keeps the query in searchQuery, even before any channels
 * exist, so showChannels can apply it again after each load. The callback reads and writes the
 * public fields binding, isM3u, tabNames and nestedFragment directly, so binding must exist before
 * a load result can arrive.
 */
package app.home;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvorio.live.app.ProApplication;

import java.util.ArrayList;

import app.binding.ChannelsBinding;
import app.model.Channel;
import download.listener.PlaylistStore;
import app.ui.list.ChannelAdapter;
import okhttp3.Headers;
import app.click.ClickHandler;

public class ChannelsFragment extends OrientationAwareFragment {
    /**
     * Set by ChannelLoadCallback.showFragment and cleared by backHandler once the fragment has
     * been removed.
     */
    public androidx.fragment.app.Fragment nestedFragment;
    /**
     * The full list from the last load; filtering only changes what the adapter holds, never this
     * list.
     */
    public ArrayList channels;
    /**
     * Group names in tab order, All first; written only by the playlist branch of the load result.
     */
    public ArrayList tabNames;
    /**
     * The last applied query; empty means no filter.
     */
    public String searchQuery = "";
    public ChannelsBinding binding;
    public ChannelAdapter channelAdapter;
    /**
     * Either an http(s) URL or a value that PlaylistStore.resolveUrl turns into one, optionally
     * followed by '|' and request headers.
     */
    public String apiUrl;
    public ProApplication app;
    /**
     * Chooses how ChannelLoadCallback parses the response: playlist when true, JSON channel array
     * when false.
     */
    public boolean isM3u;
    public Context context;

    /**
     * Back while the category's channels are open (MainActivity.backCallback): a nested playlist
     * shown over the grid closes first, then the category itself.
     */
    public final Runnable backHandler = () -> {
        if (nestedFragment != null && binding != null && binding.fragmentContainer.getVisibility() == View.VISIBLE) {
            binding.fragmentContainer.setVisibility(View.GONE);
            // The fragment is removed as well as hidden, and the field cleared, so the next back
            // press does not find a stale fragment and closes the category instead.
            requireActivity().getSupportFragmentManager().beginTransaction().remove(nestedFragment).commit();
            nestedFragment = null;
        } else if (getActivity() instanceof com.dalvorio.live.MainActivity) {
            ((com.dalvorio.live.MainActivity) getActivity()).closeCategory();
        }
    };

    @Override
    public final void applyOrientation(int spanCount) {
        // A fresh GridLayoutManager with the given span count replaces the current one;
        // showChannels starts with 5 columns in landscape and 3 in portrait.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), spanCount);
        ((RecyclerView) binding.recyclerView).setLayoutManager(manager);
    }

    public final void loadChannels() {
        String url = apiUrl;
        isM3u = url.contains("http://") || apiUrl.contains("https://");
        // A value without a scheme is resolved to a URL first.
        if (!isM3u) {
            url = PlaylistStore.resolveUrl(requireContext(), apiUrl);
        }
        String[] parts;
        Headers requestHeaders;

        // Text after '|' carries the request headers.
        if (url.contains("|")) {
            // split takes a regex, so the pipe is escaped; only parts[0] and parts[1] are read, so
            // text after a second '|' is ignored.
            parts = url.split("\\|");
            url = parts[0];
            requestHeaders = Headers.of(PlaylistStore.parseHeaders(parts[1]));
        } else {
            requestHeaders = null;
        }

        // Each load gets its own ChannelLoadCallback, which stops the refresh spinner and fills
        // the grid or the empty text.
        PlaylistStore.load(requireContext(), url, requestHeaders, new ChannelLoadCallback(this), false);
    }

    public final void filterChannels(String query) {
        // Before the first load the query is only stored; showChannels applies it once channels
        // exist.
        if (channels == null) {
            searchQuery = query;
            return;
        }

        // Clearing an active query restores the full list and the default empty text. Clearing
        // when no query was active falls through and filters with "", which matches every channel
        // that has a name.
        if (query.isEmpty() && !searchQuery.isEmpty()) {
            searchQuery = "";
            channelAdapter.setChannels(channels);
            ((RecyclerView) binding.recyclerView).setVisibility(0);
            ((TextView) binding.emptyText).setVisibility(8);
            ((TextView) binding.emptyText).setText("Channels not available!");
            return;
        }

        ArrayList filteredChannels = new ArrayList();
        for (Channel channel : (ArrayList<Channel>) channels) {
            String name = channel.name;
            // Case-insensitive substring match, so "sp" matches "Sports HD"; channels without a
            // name never match.
            if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                filteredChannels.add(channel);
            }
        }

        // No match hides the grid and shows a search message, which the clearing branch above sets
        // back.
        if (filteredChannels.isEmpty()) {
            ((RecyclerView) binding.recyclerView).setVisibility(8);
            ((TextView) binding.emptyText).setVisibility(0);
            ((TextView) binding.emptyText).setText("No Channel Found.");
        } else {
            ((RecyclerView) binding.recyclerView).setVisibility(0);
            ((TextView) binding.emptyText).setVisibility(8);
            channelAdapter.setChannels(filteredChannels);
        }

        // Saved last so that showChannels can apply the same query again after a reload.
        searchQuery = query;
    }

    public final void showChannels(ArrayList channelList) {
        // The list is replaced first so that filterChannels below works on the new channels.
        channels = channelList;
        // The first call builds the grid-mode adapter and layout; later calls only swap the data
        // and scroll back to the top.
        if (channelAdapter == null) {
            channelAdapter = new ChannelAdapter(context, channels, new ChannelLoadCallback(this));
            channelAdapter.gridMode = true;
            ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
            ((RecyclerView) binding.recyclerView).setAdapter(channelAdapter);
            GridLayoutManager manager = new GridLayoutManager(requireContext(), isLandscape() ? 5 : 3);
            ((RecyclerView) binding.recyclerView).setLayoutManager(manager);
        } else {
            // Only reloads publish the list to app.channelList; the first load does not.
            app.channelList = channels;
            channelAdapter.setChannels(channels);
            ((RecyclerView) binding.recyclerView).scrollToPosition(0);
        }

        // A pending query narrows the new list at once; otherwise the grid is made visible, as an
        // earlier empty result may have hidden it.
        if (!searchQuery.isEmpty()) {
            filterChannels(searchQuery);
        } else {
            ((RecyclerView) binding.recyclerView).setVisibility(0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            apiUrl = arguments.getString("api");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fullScreen = false;
        binding = ChannelsBinding.inflate(inflater);
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
        app = (ProApplication) requireActivity().getApplication();
        context = requireContext();
        // Runs after binding, app and context are set, since the load result and showChannels read
        // them.
        loadChannels();
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new ChannelLoadCallback(this));
        ((LinearLayout) binding.actionButton).setOnClickListener(new ClickHandler(9, this));
        return (LinearLayout) binding.root;
    }
}
