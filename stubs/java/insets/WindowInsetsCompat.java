package insets;

// Declaration only: androidx.core's WindowInsetsCompat (with its private mImpl), named by library code merged into AdapterHost.
public abstract class WindowInsetsCompat {
    public Impl impl;

    public abstract int getSystemWindowInsetTop();

    // WindowInsetsCompat.Impl.
    public abstract static class Impl {
        public abstract boolean isConsumed();
    }
}
