package I3;

import android.view.LayoutInflater;

import app.misc.Id;
import app.misc.Layout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.BindingViews;

/**
 * View binding of layout_text_input, the one-field prompt (the custom user agent). Its name is the
 * one the prompt's callers use; it is not the binding of dialog_playlist.
 */
public final class PlaylistDialogBinding {
    public final TextInputLayout root;
    public final TextInputEditText input;

    public PlaylistDialogBinding(TextInputLayout root, TextInputEditText input) {
        this.root = root;
        this.input = input;
    }

    public static PlaylistDialogBinding inflate(LayoutInflater inflater) {
        TextInputLayout root = (TextInputLayout) inflater.inflate(Layout.layout_text_input, null, false);
        return new PlaylistDialogBinding(root, BindingViews.require(root, Id.text_input_edit_text));
    }
}
