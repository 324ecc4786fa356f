package app.dialog;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import android.content.DialogInterface;

/**
 * Adapts a dialog button click into a track-state update for the given option.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters callback;
    public final TrackSelectionDialog dialog;
    public final Player option;

    public DialogOptionListener(TrackSelectionParameters callback, TrackSelectionDialog dialog, Player option) {
        this.callback = callback;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface view, int Position) {
        // The clicked button position is ignored; every click applies the same stored option.
        TrackSelectionDialog.applySelection(callback, dialog, option);
    }
}
