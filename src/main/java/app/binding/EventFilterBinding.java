/*
 * Takes an already inflated layout_event_home root and resolves its filter chips, spinner and
 * message card once through BindingViews.require. Callers then use typed fields instead of calling
 * findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.misc.Id;
import databinding.BindingViews;

/**
 * View binding of layout_event_home, the header of the events list: the filter chips (all, live,
 * today, tomorrow), the category spinner and the message card with its scrolling notice.
 */
public final class EventFilterBinding {
    public final LinearLayout root;
    public final ChipGroup chipGroup;
    public final Chip firstChip;
    public final Chip secondChip;
    public final Chip thirdChip;
    public final Chip fourthChip;
    public final Spinner categorySpinner;
    public final MaterialCardView actionCard;
    public final TextView noticeText;

    public EventFilterBinding(LinearLayout root) {
        this.root = root;
        chipGroup = BindingViews.require(root, Id.chipGroupFilter);
        firstChip = BindingViews.require(root, Id.chipAll);
        secondChip = BindingViews.require(root, Id.chipLive);
        thirdChip = BindingViews.require(root, Id.chipToday);
        fourthChip = BindingViews.require(root, Id.chipTomorrow);
        categorySpinner = BindingViews.require(root, Id.catsSpinner);
        actionCard = BindingViews.require(root, Id.message_card);
        noticeText = BindingViews.require(root, Id.notice);
    }

    /**
     * The cast expects the layout's root to be a LinearLayout; any other root type throws
     * ClassCastException.
     */
    public static EventFilterBinding bind(View root) {
        return new EventFilterBinding((LinearLayout) root);
    }
}
