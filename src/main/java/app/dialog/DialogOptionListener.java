package app.dialog;

import state.PendingState;

import options.OptionsListener;

import android.content.DialogInterface;

/**
 * Adapts a dialog button click into a track-state update for the given option.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final OptionsListener callback;
    public final TrackSelectionDialog dialog;
    public final PendingState option;

    public DialogOptionListener(OptionsListener callback, TrackSelectionDialog dialog, PendingState option) {
        this.callback = callback;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface view, int Position) {
        // The clicked button position is ignored; every click applies the same stored option.
        TrackSelectionDialog.updateTrackState(callback, dialog, option);
    }
}
