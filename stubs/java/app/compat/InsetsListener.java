package app.compat;

import android.view.View;

// Declaration only: androidx.core's OnApplyWindowInsetsListener, implemented by library code merged into ResultContract.
public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
