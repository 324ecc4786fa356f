/*
 * Binds the two text fields of the playlist dialog. The constructor looks up both under the
 * LinearLayout root with BindingViews.require, so a missing field throws at once, and inflate
 * supplies a detached root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.misc.Id;
import app.misc.Layout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of dialog_add_playlist: the name and URL fields of the add and edit dialogs.
 */
public final class DialogAddPlaylistBinding {
    public final LinearLayout root;
    public final TextInputEditText nameInput;
    public final TextInputEditText urlInput;

    public DialogAddPlaylistBinding(LinearLayout root) {
        this.root = root;
        nameInput = BindingViews.require(root, Id.playlist_name);
        urlInput = BindingViews.require(root, Id.url);
    }

    public static DialogAddPlaylistBinding inflate(LayoutInflater inflater) {
        // The cast requires dialog_add_playlist's root element to be a LinearLayout, and no parent
        // is given, so root can be handed on as a standalone view.
        return new DialogAddPlaylistBinding((LinearLayout) inflater.inflate(Layout.dialog_add_playlist, null, false));
    }
}
