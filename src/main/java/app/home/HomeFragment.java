package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvorio.live.app.ProApplication;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.binding.ChannelsBinding;
import app.dialog.ChooseTabDialog;
import app.model.Channel;
import app.model.PlaylistData;
import app.model.PlaylistEntry;
import app.ui.list.ChannelAdapter;
import download.listener.PlaylistStore;
import okhttp3.Headers;

/**
 * The channels of one of the user's playlists (PlaylistActivity): a stored file is read by
 * HomeTask, a URL (with an optional "|headers" suffix) is fetched; the M3U text becomes a channel
 * grid with one tab per group.
 */
public class HomeFragment extends OrientationAwareFragment {
    public ChannelsBinding binding;
    public ProApplication app;
    /** Playlist URL, or null for a stored file. */
    public String url;
    /** Stored playlist file (picked from the device), or null. */
    public String filePath;
    public ArrayList channels;
    public ArrayList tabNames;
    public ChannelAdapter channelAdapter;
    /** A nested playlist shown over the grid (HomeCallbacks.showFragment). */
    public Fragment currentFragment;

    // source is what the playlist list stores: a URL, or the absolute path of a copied file.
    public static HomeFragment newInstance(String source) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getArguments() == null ? null : getArguments().getString("source");
        // A leading "/" marks a stored file; anything else, null included, is kept as the URL.
        if (source != null && source.startsWith("/")) {
            filePath = source;
        } else {
            url = source;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChannelsBinding.inflate(inflater);
        app = (ProApplication) requireActivity().getApplication();
        // The spinner runs until showResult or HomeTask kind 1 ends the load.
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setOnRefreshListener(new HomeCallbacks(this));
        binding.actionButton.setOnClickListener(v -> chooseTab());
        reload();
        return binding.root;
    }

    @Override
    public final void applyOrientation(int spanCount) {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
    }

    public final void reload() {
        if (filePath != null) {
            // HomeTask kind 0 reads the file off the main thread and posts showResult.
            Executors.newSingleThreadExecutor().execute(new HomeTask(this, 0));
            return;
        }
        // With neither a file nor a URL, HomeTask kind 1 runs at once, as it does after a failed
        // or empty load.
        if (url == null) {
            new HomeTask(this, 1).run();
            return;
        }
        String target = url;
        Headers headers = null;
        // Text before the first "|" is the URL and the text up to the next "|" the headers: "a|b"
        // loads "a" with headers parsed from "b"; anything after a second "|" is dropped.
        if (target.contains("|")) {
            String[] parts = target.split("\\|");
            target = parts[0];
            headers = Headers.of(PlaylistStore.parseHeaders(parts[1]));
        }
        PlaylistStore.load(requireContext(), target, headers, (body, success) -> {
            // The load can finish after the view is gone; onDestroyView cleared binding, so the
            // result is dropped.
            if (binding == null) {
                return;
            }
            if (success) {
                showResult(body);
            } else {
                new HomeTask(this, 1).run();
            }
        }, false);
    }

    /**
     * Builds the grid from M3U text. Entries without a stream URL are skipped; with two groups or
     * more, tabs "All" and one per group filter the grid (TabSelectedListener kind 0).
     */
    public final void showResult(String text) {
        PlaylistData data = PlaylistStore.parsePlaylist(text);
        ArrayList<Channel> list = new ArrayList<>();
        for (PlaylistEntry entry : data.entries) {
            String link = PlaylistStore.buildLink(entry.url, entry.userAgent, entry.referer, entry.origin, entry.cookie);
            // A null link means the entry has no usable stream; it gets no channel.
            if (link == null) {
                continue;
            }
            Channel channel = new Channel();
            channel.name = entry.name;
            channel.logo = entry.logo;
            channel.category = entry.group;
            channel.type = "m3u";
            try {
                JSONObject linkObject = new JSONObject();
                linkObject.put("name", "Link 1");
                linkObject.put("link", link);
                linkObject.put("scheme", entry.scheme);
                linkObject.put("api", entry.api == null ? "" : entry.api);
                // Each channel stores one link as {"links":[{"name":"Link
                // 1","link","scheme","api"}]}; a null api becomes "".
                channel.links = new JSONObject().put("links", new JSONArray().put(linkObject)).toString();
            } catch (JSONException e) {
            }
            list.add(channel);
        }
        binding.refreshLayout.setRefreshing(false);
        // With no channels the previous grid and tabs are left as they were.
        if (list.isEmpty()) {
            new HomeTask(this, 1).run();
            return;
        }
        channels = list;
        binding.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // The adapter is built once; later loads only swap its channels and return to the top.
        if (channelAdapter == null) {
            channelAdapter = new ChannelAdapter(requireContext(), channels, new HomeCallbacks(this));
            channelAdapter.gridMode = true;
            binding.recyclerView.setAdapter(channelAdapter);
            // 5 columns in landscape, 3 in portrait; applyOrientation changes this on rotation.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), isLandscape() ? 5 : 3));
        } else {
            channelAdapter.setChannels(channels);
            binding.recyclerView.scrollToPosition(0);
        }
        ArrayList<String> groups = data.groups;
        TabLayout tabLayout = binding.tabLayout;
        // Listeners go before the tabs, so rebuilding the tabs reports nothing to a selection
        // handler.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        // With one group or none every channel shares the group, so no tabs are shown.
        if (groups.size() > 1) {
            tabNames = new ArrayList<>(groups);
            // "All" sits at index 0, so tab i above 0 is group i-1: groups [News, Sport] give tabs
            // All, News, Sport.
            tabNames.add(0, "All");
            for (Object name : tabNames) {
                // Tabs are added unselected; the first selection comes from HomeTask kind 2.
                tabLayout.addTab(tabLayout.newTab().setText((String) name), false);
            }
            binding.tabContainer.setVisibility(View.VISIBLE);
            tabLayout.addOnTabSelectedListener(new TabSelectedListener(0, this));
            // The tabs are laid out first, then "All" is selected (HomeTask kind 2).
            new Handler(Looper.getMainLooper()).postDelayed(new HomeTask(this, 2), 50);
        } else {
            tabNames = null;
            binding.tabContainer.setVisibility(View.GONE);
        }
    }

    public final void chooseTab() {
        // Without tabs the button does nothing.
        if (tabNames == null || tabNames.isEmpty()) {
            return;
        }
        ChooseTabDialog dialog = new ChooseTabDialog();
        dialog.choices = tabNames;
        dialog.listener = new HomeCallbacks(this);
        dialog.show(getChildFragmentManager(), "choose_tab");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so callbacks that arrive later find no binding and stop.
        binding = null;
    }
}
