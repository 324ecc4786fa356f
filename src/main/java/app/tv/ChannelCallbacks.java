/*
 * Handles two callbacks for the TV events fragment passed to the constructor. The first is a
 * download result: its JSON fills the fragment's view model and mirror fields, and then the
 * category spinner is built. The second is a chip selection change: it picks a category index and
 * a chip, reapplies the filter and highlights the chosen chip. Both work directly on the
 * fragment's public fields.
 */
package app.tv;

import app.misc.Id;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download.listener.ResultListener;
import com.google.android.material.chip.ChipGroup;
import app.viewmodel.EventViewModel;

public final class ChannelCallbacks implements ChipGroup.OnCheckedStateChangeListener, ResultListener {

    public final TvEventsFragment fragment;

    public ChannelCallbacks(TvEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String eventsJson, boolean success) {
        TvEventsFragment fragment = this.fragment;
        if (success) {
            try {
                JSONObject jsonObject = new JSONArray(eventsJson).getJSONObject(0);
                // "events" is read as a string and parsed a second time, so its value must itself
                // be JSON array text.
                fragment.viewModel.events = new JSONArray(jsonObject.getString("events"));
                fragment.viewModel.message = jsonObject.getString("message");
                fragment.viewModel.messageUrl = jsonObject.getString("message_url");
                fragment.viewModel.bannerAd = jsonObject.getString("banner_ad");
                fragment.viewModel.bannerAdAction = jsonObject.getString("banner_ad_action");
                // These copies run only after all five keys were read, but a key missing midway
                // leaves the view model fields already assigned with their new values.
                EventViewModel viewModel = fragment.viewModel;
                fragment.matchesList = viewModel.events;
                fragment.message = viewModel.message;
                fragment.bannerAd = viewModel.bannerAd;
                fragment.bannerAdAction = viewModel.bannerAdAction;
                fragment.setupCategorySpinner();
                return;
            } catch (JSONException e) {
                ((SwipeRefreshLayout) fragment.binding.first).setRefreshing(false);
                return;
            }
        }
        ((SwipeRefreshLayout) fragment.binding.first).setRefreshing(false);
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> chipIds) {
        TvEventsFragment fragment = this.fragment;
        // Changes are ignored when no chip is checked or before the adapter exists, and only the
        // first checked id is used.
        if (!chipIds.isEmpty() && fragment.adapter != null) {
            int chipId = (Integer) chipIds.get(0);
            fragment.setChipDefaultStyle();
            // Mapping: live gives index 1, today 3, tomorrow 4, and any other id gives 0 with the
            // all chip; index 2 is never chosen here.
            if (chipId == Id.chipLive) {
                fragment.categoryFocusedChip = 1;
                fragment.selectedChip = (Chip) fragment.filterBinding.liveChip;
            } else if (chipId == Id.chipToday) {
                fragment.categoryFocusedChip = 3;
                fragment.selectedChip = (Chip) fragment.filterBinding.thirdChip;
            } else if (chipId == Id.chipTomorrow) {
                fragment.categoryFocusedChip = 4;
                fragment.selectedChip = (Chip) fragment.filterBinding.fourthChip;
            } else {
                fragment.categoryFocusedChip = 0;
                fragment.selectedChip = (Chip) fragment.filterBinding.allChip;
            }
            // The filter is applied before the highlight, after every chip's style was reset
            // above.
            fragment.applyCategoryFilter();
            fragment.highlightSelectedChip();
        }
    }
}
