/*
 * Collects the callbacks EventHomeFragment needs: a chip group listener, a pull-to-refresh
 * listener and a download result listener. A checked chip is turned into a numeric selectedTab
 * before the fragment reapplies its filter. A refresh loads "app.json" through PlaylistStore with
 * a new ContentCallbacks as the result listener, whose onResult copies the parsed fields into the
 * fragment's view model and reloads the fragment, or just stops the spinner on failure.
 */
package app.home;

import app.misc.Id;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download.listener.ResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.google.android.material.chip.ChipGroup;
import download.listener.PlaylistStore;

public final class ContentCallbacks implements ResultListener, OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {

    public final EventHomeFragment owner;

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        EventHomeFragment ev = this.owner;
        // Ignored when no chip is checked or the event list has no adapter yet; only the first
        // checked id is used.
        if (checkedIds.isEmpty() || ev.eventAdapter == null) {
            return;
        }
        // Map the checked chip to the event filter tab
        Integer id = (Integer) checkedIds.get(0);
        // Live maps to 1, today to 3, tomorrow to 4 and any other chip to 0; this method never
        // sets 2.
        int i = Id.chipLive;
        if (id == i) {
            ev.selectedTab = 1;
        } else if (id == Id.chipToday) {
            ev.selectedTab = 3;
        } else if (id == Id.chipTomorrow) {
            ev.selectedTab = 4;
        } else {
            ev.selectedTab = 0;
        }
        ev.applyFilter();
    }

    @Override
    public void onRefresh() {
        EventHomeFragment ev = this.owner;
        String filePath = PlaylistStore.resolvePath(ev.requireContext(), "app.json");
        PlaylistStore.load(ev.requireContext(), filePath, new ContentCallbacks(ev));
    }

    @Override
    public void onResult(String response, boolean success) {
        EventHomeFragment ev = this.owner;
        if (success) {
            try {
                // The response must be a JSON array whose first object holds these keys, and
                // "events" is itself JSON array text that is parsed a second time. A missing key
                // throws partway through, keeping the fields already assigned but skipping reload.
                JSONObject obj = new JSONArray(response).getJSONObject(0);
                ev.viewModel.events = new JSONArray(obj.getString("events"));
                ev.viewModel.message = obj.getString("message");
                ev.viewModel.messageUrl = obj.getString("message_url");
                ev.viewModel.bannerAd = obj.getString("banner_ad");
                ev.viewModel.bannerAdAction = obj.getString("banner_ad_action");
                ev.reload();
            } catch (JSONException e) {
                ((SwipeRefreshLayout) ev.binding.refreshLayout).setRefreshing(false);
            }
        } else {
            ((SwipeRefreshLayout) ev.binding.refreshLayout).setRefreshing(false);
        }
    }

    public ContentCallbacks(EventHomeFragment eventHomeFragment) {
        this.owner = eventHomeFragment;
    }
}
