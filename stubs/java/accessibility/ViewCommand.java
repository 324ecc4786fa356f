package accessibility;

import android.view.View;

// Declaration only: androidx.core's AccessibilityViewCommand (perform), named by library code merged into ResultContract and TaggedDelegate.
public interface ViewCommand {
    boolean perform(View view);
}
