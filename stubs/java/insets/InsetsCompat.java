package insets;

// Declaration only: androidx.core's WindowInsetsCompat, named by library code merged into EventAdapter.
public abstract class InsetsCompat {
    public InsetsDelegate impl;

    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getRight();

    public abstract int getBottom();
}
