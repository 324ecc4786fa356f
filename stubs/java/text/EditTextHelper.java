package text;

import android.widget.EditText;

// Declaration only: emoji2's EmojiEditTextHelper, named by library code merged into EventAdapter.
public class EditTextHelper {
    public EditTextHelper(EditText editText) {
    }
}
