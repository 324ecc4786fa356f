/*
 * Feeds a ViewPager from the dialog's tabTypes list and tabFragments map. Both must be filled
 * before the pager asks for pages, and page order follows tabTypes.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media3.common.C;

/**
 * Pages of the track selection dialog: one TrackSelectionFragment per tab, in tabTypes order,
 * titled by track type.
 */
public final class TrackPagerAdapter extends FragmentPagerAdapter {
    public final TrackSelectionDialog dialog;

    public TrackPagerAdapter(TrackSelectionDialog dialog, FragmentManager fragmentManager) {
        // Only the visible page reaches the resumed state; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dialog = dialog;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is found by the track type at this position, not by the index itself.
        return dialog.tabFragments.get(dialog.tabTypes.get(position));
    }

    @Override
    public int getCount() {
        return dialog.tabTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (dialog.tabTypes.get(position)) {
            case C.TRACK_TYPE_VIDEO:
                return dialog.getResources().getString(app.misc.StringResources.exo_track_selection_title_video);
            case C.TRACK_TYPE_AUDIO:
                return dialog.getResources().getString(app.misc.StringResources.exo_track_selection_title_audio);
            // Any track type other than video or audio is titled as text.
            default:
                return dialog.getResources().getString(app.misc.StringResources.exo_track_selection_title_text);
        }
    }
}
