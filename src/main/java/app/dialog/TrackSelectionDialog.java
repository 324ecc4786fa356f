package app.dialog;

import A0.PendingState;
import A0.PlayerHost;

import H5.ColorResources;
import H5.DismissCallback;
import H5.Id;
import H5.Layout;
import H5.Style;

import R0.OptionsBuilder;
import R0.OptionsListener;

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

import g.ThemedDialog;

import h2.TabPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import q0.TrackGroupArray;
import q0.TrackGroupItem;
import q0.TrackOverride;

import s4.TabEntry;

import y4.IntListFactory;
import y4.TelegramPrompt;

/** Dialog to select tracks. */
public final class TrackSelectionDialog extends DialogFragment {

    /** Track types that get a tab, in tab order. */
    public static final TelegramPrompt<Integer> RENDERER_TYPES =
            IntListFactory.of(2, 1, 3);

    /**
     * Writes the disabled state and overrides of every tab into new parameters and
     * hands them to the player.
     */
    public static void applySelection(
            OptionsListener parameters, TrackSelectionDialog dialog, PendingState pending) {
        // Starts from the current parameters so settings for track types without a tab pass
        // through unchanged.
        OptionsBuilder builder = new OptionsBuilder(parameters);
        for (int i = 0; i < RENDERER_TYPES.size; i++) {
            int trackType = RENDERER_TYPES.get(i);
            TrackSelectionFragment fragment = dialog.tabFragments.get(trackType);
            // A type is marked disabled only when its tab exists and that tab's flag is set; a
            // type with no tab always ends up enabled.
            builder.setTypeDisabled(trackType, fragment != null && fragment.overrideEnabled);
            // Old overrides for this type are dropped before the tab's overrides are copied in, so
            // overrides cleared in the dialog do not survive.
            builder.clearOverridesOfType(trackType);
            TrackSelectionFragment selected = dialog.tabFragments.get(trackType);
            // A type without a tab contributes no overrides, so after the clear above it has none.
            Map overrides = selected == null ? Collections.EMPTY_MAP : selected.overrides;
            for (Object value : overrides.values()) {
                TrackOverride override = (TrackOverride) value;
                // Keyed by track group, so a later override for the same group replaces an earlier
                // one.
                builder.overrides.put(override.trackGroup, override);
            }
        }
        // Nothing reaches the player until this single call, after every type has been written.
        pending.player.setSelectionParameters(new OptionsListener(builder));
    }

    /**
     * Creates a dialog with a tab for each supported track type of the given {@link PlayerHost}.
     */
    public static TrackSelectionDialog newInstance(
            PlayerHost player, DismissCallback onDismissListener) {
        // The state is read once here; later changes to the player's tracks are not seen by the
        // dialog.
        int titleId = H5.String.track_selection_title;
        TrackGroupArray tracks = player.getTracks();
        OptionsListener options = player.getSelectionParameters();
        PendingState pending = new PendingState(player);
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        DialogOptionListener controller = new DialogOptionListener(options, dialog, pending);
        dialog.titleId = titleId;
        dialog.controller = controller;
        dialog.onDismissListener = onDismissListener;
        // Tabs are added in RENDERER_TYPES order (2, 1, 3), which sets the tab order.
        for (int i = 0; i < RENDERER_TYPES.size; i++) {
            int trackType = RENDERER_TYPES.get(i);
            ArrayList<TrackGroupItem> groups = new ArrayList<>();
            for (TrackGroupItem group : tracks.groups) {
                if (group.trackGroup.type == trackType) {
                    groups.add(group);
                }
            }
            // A type with no matching groups gets no tab, no fragment and no entry in tabTypes.
            if (!groups.isEmpty()) {
                TrackSelectionFragment fragment = new TrackSelectionFragment();
                boolean isDisabled = options.disabledTypes.contains(trackType);
                fragment.tracks = groups;
                fragment.overrideEnabled = isDisabled;
                fragment.hasAdaptiveSelections = true;
                fragment.allowMultipleOverrides = true;
                // Copied into a new map so edits in the tab do not write into the player's current
                // parameters.
                fragment.overrides = new HashMap<>(TrackSelectionView.a(options.overrides, groups, true));
                dialog.tabFragments.put(trackType, fragment);
                dialog.tabTypes.add(trackType);
            }
        }
        return dialog;
    }

    /**
     * Keyed by track type; holds only the types that have a tab.
     */
    public final SparseArray<TrackSelectionFragment> tabFragments;
    /**
     * Track types of the created tabs, in tab order.
     */
    public final ArrayList<Integer> tabTypes;

    public int titleId;
    public DialogOptionListener controller;
    public DismissCallback onDismissListener;

    public TrackSelectionDialog() {
        tabFragments = new SparseArray<>();
        tabTypes = new ArrayList<>();
        M();
    }

    /**
     * Returns whether a track selection dialog will have content to display if initialized with the
     * specified {@link PlayerHost}.
     */
    public static boolean hasSupportedTracks(PlayerHost player) {
        // True as soon as any group has a type listed in RENDERER_TYPES, which matches the
        // condition newInstance uses to add a tab.
        for (TrackGroupItem group : player.getTracks().groups) {
            int trackType = group.trackGroup.type;
            if (RENDERER_TYPES.contains(trackType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ThemedDialog dialog = new ThemedDialog(h(), Style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(titleId);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(onDismissListener != null){
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View dialogView = inflater.inflate(Layout.track_selection_dialog, container, false);
        TabLayout tabLayout = dialogView.findViewById(Id.track_selection_dialog_tab_layout);
        TabPager viewPager = dialogView.findViewById(Id.track_selection_dialog_view_pager);
        Button cancelButton = dialogView.findViewById(Id.track_selection_dialog_cancel_button);
        Button okButton = dialogView.findViewById(Id.track_selection_dialog_ok_button);

        TrackPagerAdapter trackPagerAdapter = new TrackPagerAdapter(this, i());
        viewPager.setAdapter(trackPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab view and its first TextView child get the same background colour.
        for(int i=0; i < tabLayout.getTabCount(); i++) {
            int color = j().getColor(ColorResources.black_90);
            TabEntry tab = tabLayout.g(i);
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
        // The tab strip is hidden when there is at most one tab.
        tabLayout.setVisibility(tabFragments.size() > 1 ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(new DialogButtonListener(this, 0));
        okButton.setOnClickListener(new DialogButtonListener(this, 1));

        return dialogView;
    }

    public static final class TrackSelectionFragment extends androidx.fragment.app.Fragment {

        public ArrayList<TrackGroupItem> tracks;
        public boolean hasAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public boolean overrideEnabled;
        public Map overrides;

        /**
         * Fields are assigned by newInstance right after construction, before any view is built.
         */
        public TrackSelectionFragment() {
            M();
        }

        @Override
        public final View w(LayoutInflater inflater, ViewGroup container) {
            View rootView =
                    inflater.inflate(Layout.exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(Id.exo_track_selection_view);
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(hasAdaptiveSelections);
            trackSelectionView.F = overrideEnabled;
            trackSelectionView.G = this;
            // The view's groups and overrides are replaced in full, so the view shows only this
            // fragment's state.
            ArrayList viewGroups = trackSelectionView.z;
            viewGroups.clear();
            viewGroups.addAll(tracks);
            HashMap viewOverrides = trackSelectionView.A;
            viewOverrides.clear();
            viewOverrides.putAll(TrackSelectionView.a(overrides, tracks, trackSelectionView.C));
            trackSelectionView.c();
            return rootView;
        }
    }
}
