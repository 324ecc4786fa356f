package compat;

import android.view.View;

// Declaration only: androidx.core's OnApplyWindowInsetsListener, named by library code merged into TaggedDelegate.
public interface InsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
