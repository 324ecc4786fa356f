package insets;

import android.view.View;

// Declaration only: androidx.core's ViewCompat.dispatchApplyWindowInsets, named by library code merged into EventAdapter.
public abstract class WindowInsetsHelper {
    /**
     * Throws in this stub; ViewCompat.dispatchApplyWindowInsets returns the insets the view
     * produced.
     */
    public static InsetsCompat dispatchApplyInsets(View view, InsetsCompat insets) {
        throw new UnsupportedOperationException();
    }
}
