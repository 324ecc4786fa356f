/*
 * Routes a click on a TrackSelectionDialog button by a fixed action code. Code 0 only dismisses
 * the dialog, and any other code first passes a positive-button click to the dialog's controller
 * and then dismisses it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;

    public final TrackSelectionDialog dialog;

    public DialogButtonListener(TrackSelectionDialog dialog1, int action) {
        this.action = action;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        TrackSelectionDialog dialog1 = dialog;
        int action = this.action;
        // Only 0 is matched; every other value, negative included, falls to the default branch.
        switch (action) {
        case 0:
            dialog1.dismiss();
            break;
        default:
            // BUTTON_POSITIVE: the controller acts as if the positive
            // button was pressed before closing.
            dialog1.controller.onClick(dialog1.getDialog(), DialogInterface.BUTTON_POSITIVE);
            dialog1.dismiss();
            break;
        }
    }
}
