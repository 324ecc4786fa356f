package typography;

import android.widget.TextView;

// Declaration only: emoji2's EmojiTextViewHelper internal helper, named by library code merged into ResultContract.
public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
