/*
 * Spinner selection listener shared by two screens and chosen by kind. With kind 0 the selected
 * string becomes EventHomeFragment's selectedFilter and that fragment refilters its events. With
 * any other kind it becomes TvEventsFragment's selectedCategory, followed by applyCategoryFilter.
 * The spinner position is used directly as an index into items.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.tv.TvEventsFragment;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final androidx.fragment.app.Fragment owner;
    /**
     * Entries are cast to String and looked up by spinner position, so the list must hold strings
     * in the spinner's order.
     */
    public final ArrayList items;

    public SpinnerItemListener(androidx.fragment.app.Fragment owner, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    private final void onNothingSelectedNoOp(AdapterView view) {}

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                String category = (String) this.items.get(position);
                // The owner must match kind, or this cast throws ClassCastException.
                EventHomeFragment eventHomeFragment = (EventHomeFragment) this.owner;
                eventHomeFragment.selectedFilter = category;
                eventHomeFragment.applyFilter();
                break;
            default:
                TvEventsFragment tvEventsFragment = (TvEventsFragment) this.owner;
                tvEventsFragment.getClass();
                tvEventsFragment.selectedCategory = (String) this.items.get(position);
                tvEventsFragment.applyCategoryFilter();
                break;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // Clearing the selection leaves both fragments' filters as they were.
        switch (kind) {
            case 0:
                break;
            default:
                TvEventsFragment tvEventsFragment = (TvEventsFragment) this.owner;
                tvEventsFragment.getClass();
                break;
        }
    }
}
