/*
 * A bottom sheet offering two ways to add a playlist: from a URL or by picking a file. onAttach
 * registers the picker launcher with a FilePickerCallback, which later calls clearPending and
 * saveToFile on this fragment. saveToFile writes the content into the app's external files
 * directory under a name that does not clash, records it in PlaylistStore and reports the pair to
 * listener. The activity and listener fields are assigned from outside and read without null
 * checks, so both must be set before the sheet is used.
 */
package app.dialog;

import app.misc.Id;
import app.misc.Layout;
import app.misc.PlaylistDialogListener;
import app.misc.Style;

import binding.PlaylistDialogBinding;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class PlaylistDialogFragment extends BottomSheetDialogFragment {

    public PlaylistDialogListener listener;

    public FragmentActivity activity;
    public PlaylistDialogBinding binding;
    public ActivityResultLauncher<Intent> resultLauncher;
    /** True while the file picker is open. */
    public boolean pickPending;

    @Override
    public final int getTheme() {
        return Style.BottomSheetDialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public final void saveToFile(String fileName, String content) throws IOException {
        Context context = this.activity;
        // getName drops any directory part, so the file lands directly in the external files
        // directory.
        String baseName = new File(fileName).getName();
        File file = new File(context.getExternalFilesDir(null), baseName);

        // Collision loop: if "list.m3u" exists, it tries "1_list.m3u", then "2_list.m3u", and so
        // on; the first free name is used.
        int count = 1;
        while (file.exists()) {
            file = new File(context.getExternalFilesDir(null), count + "_" + baseName);
            count++;
        }

        // If write throws, the stream is closed and the exception goes to the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            out.write(content.getBytes());
        }

        String filePath = file.getAbsolutePath();

        // The recorded name is the original fileName, not the on-disk one; "list.m3u" saved as
        // "1_list.m3u" is still stored as "list.m3u".
        download.listener.PlaylistStore.add(context, fileName, filePath);
        this.listener.onPair(fileName, filePath);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The callback keeps a reference to this fragment and reads its activity and listener when
        // the picker returns.
        FilePickerCallback callback = new FilePickerCallback(this);
        // Registering for a result is refused once the fragment is past creation.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    /** The picker has answered: the sheet has done its work and closes. */
    public final void clearPending() {
        pickPending = false;
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the one that clearPending triggers after a pick.
        this.listener.onDismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(Layout.dialog_playlist, container, false);
        // viewId always holds the id being looked up, so the exception below names the first view
        // that is missing.
        int viewId = Id.add_playlist_from_url;
        LinearLayout addPlaylistFromUrl = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
        if (addPlaylistFromUrl != null) {
            viewId = Id.pick_playlist_file;
            LinearLayout pickPlaylistFile = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
            if (pickPlaylistFile != null) {
                binding = new PlaylistDialogBinding((LinearLayout) root, addPlaylistFromUrl, pickPlaylistFile);
                // Code 0 marks the URL row and code 1 the file row.
                addPlaylistFromUrl.setOnClickListener(new PlaylistOptionClickListener(this, 0));
                ((LinearLayout) binding.pickPlaylistFile).setOnClickListener(new PlaylistOptionClickListener(this, 1));
                return (LinearLayout) binding.root;
            }
        }
        // Reached only when either row is absent from the inflated layout.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
