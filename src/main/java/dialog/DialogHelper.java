package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.dialog.StringPairListener;
import app.misc.Style;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.DialogAddPlaylistBinding;

/**
 * The playlist form (dialog_add_playlist): a name and a URL, used to add a playlist from a URL and
 * to edit a saved one.
 */
public final class DialogHelper {
    private DialogHelper() {}

    /**
     * Shows the form filled with name and url. The positive button hands the trimmed pair to the
     * callback; an empty field is refused with a toast and nothing is saved.
     */
    public static void showEditDialog(Context context, String title, String positiveLabel, String name, String url,
            StringPairListener callback) {
        // form is captured by the click lambda, which reads the fields only when the button is
        // pressed.
        DialogAddPlaylistBinding form = DialogAddPlaylistBinding.inflate(LayoutInflater.from(context));
        form.nameInput.setText(name);
        form.urlInput.setText(url);
        new MaterialAlertDialogBuilder(context, Style.MyMaterialDialogTheme)
                .setTitle(title)
                .setView(form.root)
                .setNegativeButton("Cancel", null)
                .setPositiveButton(positiveLabel, (dialog, which) -> {
                    // trim makes a field of only spaces count as empty.
                    String newName = form.nameInput.getText().toString().trim();
                    String newUrl = form.urlInput.getText().toString().trim();
                    // Returning here still closes the dialog, because the builder's positive
                    // button dismisses after its listener; the typed values are lost.
                    if (newName.isEmpty() || newUrl.isEmpty()) {
                        Toast.makeText(context, "Enter a name and a URL", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    callback.onPair(newName, newUrl);
                })
                .show();
    }
}
