package insets;

import android.view.View;

// Declaration only: androidx.core's OnApplyWindowInsetsListener, named by library code merged into AdapterHost.
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
