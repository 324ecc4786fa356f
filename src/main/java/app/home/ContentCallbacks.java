package app.home;

import app.misc.Id;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;
import refresh.RefreshListener;
import util.ChipCheckListener;
import util.PlaylistStore;

public final class ContentCallbacks implements ResponseCallback, RefreshListener, ChipCheckListener {

    public final EventHomeFragment owner;

    /**
     * Only the first checked chip counts; nothing happens before the event adapter exists.
     */
    @Override
    public void onChipSelected(ArrayList checkedIds) {
        EventHomeFragment ev = this.owner;
        if (checkedIds.isEmpty() || ev.eventAdapter == null) {
            return;
        }
        // Map the checked chip to the event filter tab
        Integer id = (Integer) checkedIds.get(0);
        int i = Id.chipLive;
        // Id unboxes for the comparison. Live maps to tab 1, Today to 3, Tomorrow to 4, any other
        // chip to 0.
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
        String filePath = PlaylistStore.getFilePath(ev.j(), "app.json");
        PlaylistStore.load(ev.j(), filePath, new ContentCallbacks(ev));
    }

    @Override
    public void onAppJsonResponse(String response, boolean isSave) {
        EventHomeFragment ev = this.owner;
        if (isSave) {
            try {
                // Expects an array whose first object holds every field; any missing field throws,
                // leaves later fields unchanged and stops the spinner without reloading.
                JSONObject obj = new JSONArray(response).getJSONObject(0);
                ev.viewModel.events = new JSONArray(obj.getString("events"));
                ev.viewModel.message = obj.getString("message");
                ev.viewModel.messageUrl = obj.getString("message_url");
                ev.viewModel.bannerAd = obj.getString("banner_ad");
                ev.viewModel.bannerAdAction = obj.getString("banner_ad_action");
                // Fields already assigned before a failure stay set.
                ev.reload();
            } catch (JSONException e) {
                ((SwipeRefreshLayout) ev.binding.swipeRefresh).setRefreshing(false);
            }
        } else {
            ((SwipeRefreshLayout) ev.binding.swipeRefresh).setRefreshing(false);
        }
    }

    public ContentCallbacks(EventHomeFragment eventHomeFragment) {
        this.owner = eventHomeFragment;
    }
}
