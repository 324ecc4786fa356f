package insets;

// Declaration only: androidx.core's WindowInsetsCompat.Impl, named by library code merged into EventAdapter.
public interface InsetsDelegate {
    Object getSystemWindowInsets();

    InsetsCompat consumeSystemWindowInsets();
}
