package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dialog.DialogHelper;

/**
 * The two options of the add-playlist sheet: 0 asks for a name and a URL, 1 opens the system file
 * picker (its result goes to FilePickerCallback).
 */
public final class PlaylistOptionClickListener implements View.OnClickListener {
    /**
     * The sheet whose dialog or picker this row starts; it is dismissed only on option 0.
     */
    public final PlaylistDialogFragment fragment;
    public final int option;

    public PlaylistOptionClickListener(PlaylistDialogFragment fragment, int option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        PlaylistDialogFragment fragment = this.fragment;
        // Any option other than 0 opens the file picker.
        if (option == 0) {
            // The sheet closes first; the form outlives it and reports through FilePickerCallback.
            DialogHelper.showEditDialog(fragment.activity, "Add Playlist", "Add", "", "", new FilePickerCallback(fragment));
            fragment.dismiss();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Playlist files have no dependable MIME type, so any file may be picked; the callback
        // checks the name and the type.
        intent.setType("*/*");
        try {
            // Set before launching so the picker's result is handled as a pending pick.
            fragment.pickPending = true;
            fragment.resultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            // No app took the intent, so no result will arrive and the flag must not stay set.
            fragment.pickPending = false;
            Toast.makeText(fragment.activity, "No file manager found", Toast.LENGTH_SHORT).show();
        }
    }
}
