package app.dialog;

import android.content.DialogInterface;

/**
 * Dismiss listener that does nothing, used where a listener is required but no action is wanted.
 */
public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    /**
     * This method will be invoked when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     *               method.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {

    }
}
