package app.dialog;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import android.content.DialogInterface;

/**
 * Adapts a dialog button click into a track-state update for the given player.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters parameters;
    public final TrackSelectionDialog dialog;
    public final Player player;

    public DialogOptionListener(TrackSelectionParameters parameters, TrackSelectionDialog dialog, Player player) {
        this.parameters = parameters;
        this.dialog = dialog;
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface view, int which) {
        // The clicked button position is ignored; every click applies the tabs to the same player.
        TrackSelectionDialog.applySelection(parameters, dialog, player);
    }
}
