package insets;

import android.view.View;

// Declaration only: androidx.core's OnApplyWindowInsetsListener, implemented by library code merged into EventAdapter.
public interface Callback {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
