/*
 * Handles clicks on the five TelegramDialog views by action code. Codes 0 and 1 dismiss the dialog
 * and codes 2 and 3 open its link. Any other code stores the current time under
 * "tg_dialog_timestamp" before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class TelegramButtonListener implements View.OnClickListener {

    public final int action;

    public final TelegramDialog dialog;

    public TelegramButtonListener(TelegramDialog dialog1, int action) {
        this.action = action;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 0:
            dialog.dismiss();
            break;
        case 1:
            dialog.dismiss();
            break;
        case 2:
            dialog.openTelegram();
            break;
        case 3:
            dialog.openTelegram();
            break;
        // Reached by code 4, the don't-show button; apply() saves the timestamp in the background,
        // so dismissal does not wait on it.
        default:
            Dialog dialog1 = dialog;
            SharedPreferences.Editor editor = download.listener.PlaylistStore.edit(dialog1.getContext());
            editor.putLong("tg_dialog_timestamp", System.currentTimeMillis());
            editor.apply();
            dialog1.dismiss();
            break;
        }
    }
}
