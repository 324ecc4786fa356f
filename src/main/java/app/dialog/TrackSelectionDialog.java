/*
 * Lets the user pick video, audio and text tracks of a Media3 player in a tabbed dialog and writes
 * the result back to the player. newInstance snapshots the player's tracks and parameters into one
 * TrackSelectionFragment per track type that has groups. Each fragment keeps its disabled flag and
 * overrides current through onTrackSelectionChanged, and applySelection later turns those fields
 * into new TrackSelectionParameters. The dialog and its fragments keep state only in fields, not
 * in saved arguments, which is why both retain their instances.
 */
package app.dialog;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;

import app.misc.ColorResources;
import app.misc.Id;
import app.misc.Layout;
import app.misc.Style;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatDialog;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ImmutableList;

/** Dialog to select tracks. */
public final class TrackSelectionDialog extends DialogFragment {

    /** Track types that get a tab, in tab order. */
    public static final ImmutableList<Integer> RENDERER_TYPES =
            ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);

    /**
     * Writes the disabled state and overrides of every tab into new parameters and
     * hands them to the player.
     */
    public static void applySelection(
            TrackSelectionParameters parameters, TrackSelectionDialog dialog, Player player) {
        // Starting from the passed parameters keeps every setting this dialog does not manage,
        // including those for track types outside RENDERER_TYPES.
        TrackSelectionParameters.Builder builder = parameters.buildUpon();
        for (int i = 0; i < RENDERER_TYPES.size(); i++) {
            int trackType = RENDERER_TYPES.get(i);
            TrackSelectionFragment fragment = dialog.tabFragments.get(trackType);
            // A type without a tab is re-enabled here, because a missing fragment yields false.
            builder.setTrackTypeDisabled(trackType, fragment != null && fragment.isDisabled);
            // Clearing before adding makes the tab's overrides replace, not merge with, those
            // already set for the type; an audio tab with no overrides leaves audio with none at
            // all.
            builder.clearOverridesOfType(trackType);
            TrackSelectionFragment selected = dialog.tabFragments.get(trackType);
            Map overrides = selected == null ? Collections.EMPTY_MAP : selected.overrides;
            for (Object value : overrides.values()) {
                TrackSelectionOverride override = (TrackSelectionOverride) value;
                builder.addOverride(override);
            }
        }
        player.setTrackSelectionParameters(builder.build());
    }

    /**
     * Creates a dialog with a tab for each supported track type of the given {@link Player}.
     */
    public static TrackSelectionDialog newInstance(
            Player player, DialogInterface.OnDismissListener onDismissListener) {
        int titleId = app.misc.StringResources.track_selection_title;
        Tracks tracks = player.getCurrentTracks();
        TrackSelectionParameters options = player.getTrackSelectionParameters();
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        DialogOptionListener controller = new DialogOptionListener(options, dialog, player);
        dialog.titleId = titleId;
        dialog.controller = controller;
        dialog.onDismissListener = onDismissListener;
        // Tabs are added in RENDERER_TYPES order (video, audio, text), which sets the tab order.
        for (int i = 0; i < RENDERER_TYPES.size(); i++) {
            int trackType = RENDERER_TYPES.get(i);
            ArrayList<Tracks.Group> groups = new ArrayList<>();
            // Collects the groups of this type; a type with none gets no fragment and is left out
            // of tabTypes, which for a player without video holds just audio then text.
            for (Tracks.Group group : tracks.getGroups()) {
                if (group.getType() == trackType) {
                    groups.add(group);
                }
            }
            if (!groups.isEmpty()) {
                TrackSelectionFragment fragment = new TrackSelectionFragment();
                // The initial disabled flag and overrides come from the current parameters, with
                // overrides filtered to this type's groups and copied into a new map, so edits
                // made in the view leave the player's parameters alone.
                boolean isDisabled = options.disabledTrackTypes.contains(trackType);
                fragment.tracks = groups;
                fragment.isDisabled = isDisabled;
                // Both flags are always true, so the view offers adaptive and multiple selections
                // in every tab.
                fragment.hasAdaptiveSelections = true;
                fragment.allowMultipleOverrides = true;
                fragment.overrides = new HashMap<>(TrackSelectionView.filterOverrides(options.overrides, groups, true));
                dialog.tabFragments.put(trackType, fragment);
                dialog.tabTypes.add(trackType);
            }
        }
        return dialog;
    }

    /**
     * Keyed by track type and filled only by newInstance; applySelection reads each tab's state
     * from here.
     */
    public final SparseArray<TrackSelectionFragment> tabFragments;
    public final ArrayList<Integer> tabTypes;

    public int titleId;
    public DialogOptionListener controller;
    public DialogInterface.OnDismissListener onDismissListener;

    public TrackSelectionDialog() {
        tabFragments = new SparseArray<>();
        tabTypes = new ArrayList<>();
        // Retaining the instance keeps these fields across configuration changes, since nothing
        // restores them from a bundle.
        setRetainInstance(true);
    }

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified {@link Player}.
     */
    public static boolean hasSupportedTracks(Player player) {
        // Returns true exactly when newInstance would create at least one tab, since both test for
        // a group whose type is in RENDERER_TYPES.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            int trackType = group.getType();
            if (RENDERER_TYPES.contains(trackType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireActivity(), Style.TrackSelectionDialogThemeOverlay);
        // The window is themed by the overlay style, and titleId must be set before the dialog is
        // created, as newInstance does.
        dialog.setTitle(titleId);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal after the fragment has handled it; the listener may be null.
        if(onDismissListener != null){
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(Layout.track_selection_dialog, container, false);
        TabLayout tabLayout = dialogView.findViewById(Id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(Id.track_selection_dialog_view_pager);
        Button cancelButton = dialogView.findViewById(Id.track_selection_dialog_cancel_button);
        Button okButton = dialogView.findViewById(Id.track_selection_dialog_ok_button);

        // Page fragments are managed by the child fragment manager, so they live and die with this
        // dialog.
        TrackPagerAdapter trackPagerAdapter = new TrackPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(trackPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Paints every tab's container and its first TextView child with the same background
        // color; the inner loop stops at that first TextView.
        for(int i=0; i < tabLayout.getTabCount(); i++) {
            int color = getResources().getColor(ColorResources.black_90);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            ViewGroup tabContainer = tab.view;
            tabContainer.setBackgroundColor(color);
            if(tabContainer instanceof ViewGroup) {
                for (int j = 0; j < tabContainer.getChildCount(); j++) {
                    View v = tabContainer.getChildAt(j);
                    if (v instanceof TextView) {
                        ((TextView) v).setBackgroundColor(color);
                        break;
                    }
                }
            }
        }
        // The tab strip shows only with two or more tabs; a single type shows just its page.
        tabLayout.setVisibility(tabFragments.size() > 1 ? View.VISIBLE : View.GONE);
        // Cancel and Ok share DialogButtonListener, told apart by index 0 and 1.
        cancelButton.setOnClickListener(new DialogButtonListener(this, 0));
        okButton.setOnClickListener(new DialogButtonListener(this, 1));

        return dialogView;
    }

    public static final class TrackSelectionFragment extends androidx.fragment.app.Fragment
            implements TrackSelectionView.TrackSelectionListener {

        public ArrayList<Tracks.Group> tracks;
        public boolean hasAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public boolean isDisabled;
        public Map overrides;

        public TrackSelectionFragment() {
            setRetainInstance(true);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView =
                    inflater.inflate(Layout.exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(Id.exo_track_selection_view);
            // The view offers a disable option, whose state comes back as isDisabled in
            // onTrackSelectionChanged.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(hasAdaptiveSelections);
            // tracks, isDisabled and overrides must be set before this runs, as newInstance does;
            // the null means no track comparator, and this fragment receives every change.
            trackSelectionView.init(tracks, isDisabled, overrides, null, this);
            return rootView;
        }

        // The view reports each change here, so applySelection reads the tab's current state.
        @Override
        public final void onTrackSelectionChanged(boolean isDisabled, Map overrides) {
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }
}
