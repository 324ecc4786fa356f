package app.dialog;

import app.misc.Id;
import app.misc.Layout;
import app.misc.PlaylistDialogListener;
import app.misc.Style;

import binding.PlaylistDialogBinding;

import registry.RegistryProvider;

import sheet.BaseBottomSheetFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.H_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.w_2;

import com.google.android.gms.internal.measurement.K1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Bottom sheet offering two ways to add a playlist: from a URL or from a picked file.
 */
public final class PlaylistDialogFragment extends BaseBottomSheetFragment {

    public PlaylistDialogListener repository;

    public w_2 activity;
    public PlaylistDialogBinding binding;
    public m_2 resultLauncher;

    @Override
    public final int getTheme() {
        return Style.BottomSheetDialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets the sheet's own layout show its shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Writes content into the app's external files directory under a name not yet taken, then
     * records it.
     */
    public final void saveToFile(String fileName, String content) throws IOException {
        Context context = this.activity;
        // Only the last path segment is kept, so the file cannot land outside the target
        // directory.
        String baseName = new File(fileName).getName();
        File file = new File(context.getExternalFilesDir(null), baseName);

        int count = 1;
        // A taken name gets a numeric prefix: "list.m3u" becomes "1_list.m3u", then "2_list.m3u",
        // until one is free.
        while (file.exists()) {
            file = new File(context.getExternalFilesDir(null), count + "_" + baseName);
            count++;
        }

        // If write throws, the stream is not closed here; the exception goes to the caller.
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes());
        out.close();

        String filePath = file.getAbsolutePath();

        // The stored name is the picked name, not the possibly prefixed one; the path points at
        // the real file.
        storage.PlaylistStore.add(context, fileName, filePath);
        this.repository.onPair(fileName, filePath);
    }

    @Override
    public final void onAttach2(w_2 context) {
        super.onAttach2(context);

        // Registration must happen while attaching, before creation, so the launcher exists when
        // an option is tapped.
        H_2 registry = new H_2(3);
        FilePickerCallback callback = new FilePickerCallback(this);
        RegistryProvider registryProvider = new RegistryProvider(this);
        // Registering for a result is refused once the fragment is past creation.
        if (u > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        p_2 listener = new p_2(this, registryProvider, reference, registry, callback);
        // If the lifecycle state is already reached the listener runs now; otherwise it waits in
        // the queue.
        if (u >= 0) {
            listener.a();
        } else {
            p0.add(listener);
        }
        // The launcher reads the reference, which is filled once registration has run.
        resultLauncher = new m_2(reference);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(Layout.dialog_playlist, container, false);
        int viewId = Id.add_playlist_from_url;
        LinearLayout addPlaylistFromUrl = (LinearLayout) K1_2.h(root, viewId);
        // Each required view is looked up in turn; viewId holds the last one tried, so the
        // exception names the missing view.
        if (addPlaylistFromUrl != null) {
            viewId = Id.pick_playlist_file;
            LinearLayout pickPlaylistFile = (LinearLayout) K1_2.h(root, viewId);
            if (pickPlaylistFile != null) {
                binding = new PlaylistDialogBinding((LinearLayout) root, addPlaylistFromUrl, pickPlaylistFile);
                // Option 0 adds from a URL, option 1 picks a file; both share one listener class
                // told apart by the index.
                addPlaylistFromUrl.setOnClickListener(new PlaylistOptionClickListener(this, 0));
                ((LinearLayout) binding.pickPlaylistFile).setOnClickListener(new PlaylistOptionClickListener(this, 1));
                return (LinearLayout) binding.root;
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
