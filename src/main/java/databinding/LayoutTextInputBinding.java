/*
 * Binds the single-field prompt layout: inflate makes a detached TextInputLayout root and looks up
 * its edit text with BindingViews.require before constructing. The constructor itself only stores
 * what it is given.
 */
package databinding;

import android.view.LayoutInflater;

import app.misc.Id;
import app.misc.Layout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout_text_input, the one-field prompt (the custom user agent).
 */
public final class LayoutTextInputBinding {
    public final TextInputLayout root;
    public final TextInputEditText input;

    public LayoutTextInputBinding(TextInputLayout root, TextInputEditText input) {
        this.root = root;
        this.input = input;
    }

    public static LayoutTextInputBinding inflate(LayoutInflater inflater) {
        TextInputLayout root = (TextInputLayout) inflater.inflate(Layout.layout_text_input, null, false);
        // A missing text_input_edit_text throws here with its resource name. The cast above
        // requires a TextInputLayout as the layout's root element.
        return new LayoutTextInputBinding(root, BindingViews.require(root, Id.text_input_edit_text));
    }
}
