package app.tv;

import app.misc.Id;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import playlist.EventsCallback;
import chips.ChipSelectionListener;
import events.EventsViewModel;

/**
 * Callbacks for the events screen: results of the events request and chip filter changes.
 */
public final class ChannelCallbacks implements ChipSelectionListener, EventsCallback {

    public final TvEventsFragment fragment;

    public ChannelCallbacks(TvEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventsLoaded(String eventsJson, boolean success) {
        TvEventsFragment fragment = this.fragment;
        if (success) {
            try {
                JSONObject jsonObject = new JSONArray(eventsJson).getJSONObject(0);
                // The "events" value is itself a JSON array encoded as a string, so it is parsed a
                // second time.
                fragment.eventsViewModel.events = new JSONArray(jsonObject.getString("events"));
                fragment.eventsViewModel.message = jsonObject.getString("message");
                fragment.eventsViewModel.messageUrl = jsonObject.getString("message_url");
                fragment.eventsViewModel.bannerAd = jsonObject.getString("banner_ad");
                fragment.eventsViewModel.bannerAdAction = jsonObject.getString("banner_ad_action");
                EventsViewModel viewModel = fragment.eventsViewModel;
                fragment.events = viewModel.events;
                fragment.message = viewModel.message;
                fragment.bannerAd = viewModel.bannerAd;
                fragment.bannerAdAction = viewModel.bannerAdAction;
                fragment.showEvents();
                return;
            } catch (JSONException e) {
                ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                return;
            }
        }
        ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
    }

    @Override
    public void onChipSelected(ArrayList chipIds) {
        TvEventsFragment fragment = this.fragment;
        // Only the first selected chip counts. Selections that arrive before the adapter exists
        // are ignored.
        if (!chipIds.isEmpty() && fragment.adapter != null) {
            int chipId = (Integer) chipIds.get(0);
            fragment.resetSelectedChip();
            if (chipId == Id.chipLive) {
                fragment.filterMode = 1;
                fragment.selectedChip = (Chip) fragment.chipsBinding.chipLive;
            } else if (chipId == Id.chipToday) {
                fragment.filterMode = 3;
                fragment.selectedChip = (Chip) fragment.chipsBinding.chipToday;
            } else if (chipId == Id.chipTomorrow) {
                fragment.filterMode = 4;
                fragment.selectedChip = (Chip) fragment.chipsBinding.chipTomorrow;
            } else {
                // Any other chip id falls back to "all", with filter mode 0. Mode 2 is not set
                // here.
                fragment.filterMode = 0;
                fragment.selectedChip = (Chip) fragment.chipsBinding.chipAll;
            }
            fragment.filterEvents();
            fragment.updateChipStyles();
        }
    }
}
