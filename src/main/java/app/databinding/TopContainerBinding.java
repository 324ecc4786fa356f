/*
 * Finds the filter bar's nine child views under a given root and passes them to the constructor as
 * typed fields. bind checks every id before casting, so a missing view fails with its resource
 * name instead of causing a null dereference later.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

import app.misc.Id;

/**
 * View binding of the filter bar (top_container) of fragment_tv_events: the four chips, the
 * category spinner in its card, and the notice in its card.
 */
public final class TopContainerBinding {
    public final LinearLayout root;
    public final Chip allChip;
    public final Chip liveChip;
    public final Chip thirdChip;
    public final Chip fourthChip;
    public final ChipGroup chipGroup;
    public final CardView spinnerCard;
    public final Spinner categorySpinner;
    public final TextView titleText;
    public final MaterialCardView titleCard;

    public TopContainerBinding(LinearLayout root, Chip allChip, Chip liveChip, Chip thirdChip, Chip fourthChip,
            ChipGroup chipGroup, CardView spinnerCard, Spinner categorySpinner, TextView titleText,
            MaterialCardView titleCard) {
        this.root = root;
        this.allChip = allChip;
        this.liveChip = liveChip;
        this.thirdChip = thirdChip;
        this.fourthChip = fourthChip;
        this.chipGroup = chipGroup;
        this.spinnerCard = spinnerCard;
        this.categorySpinner = categorySpinner;
        this.titleText = titleText;
        this.titleCard = titleCard;
    }

    public static TopContainerBinding bind(View rootView) {
        // This order must match the constructor's argument order, because views[i] is cast by
        // index below. Adding or moving an id means changing both places.
        int[] ids = {Id.chipAll, Id.chipLive, Id.chipToday, Id.chipTomorrow, Id.chipGroupFilter, Id.card_view,
                Id.catsSpinner, Id.message_txt, Id.message_card};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name, so the message names
                // exactly which id is missing.
                String name = rootView.getResources().getResourceName(ids[i]);
                // Failing here means a partly filled binding is never returned.
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // Each cast assumes the id sits on a view of that class in the layout; a mismatch throws
        // ClassCastException.
        return new TopContainerBinding((LinearLayout) rootView, (Chip) views[0], (Chip) views[1], (Chip) views[2],
                (Chip) views[3], (ChipGroup) views[4], (CardView) views[5], (Spinner) views[6], (TextView) views[7],
                (MaterialCardView) views[8]);
    }
}
