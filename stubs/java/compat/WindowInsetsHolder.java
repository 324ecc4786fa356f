package compat;

// Declaration only: androidx.core's WindowInsetsCompat, named by library code merged into TaggedDelegate.
public abstract class WindowInsetsHolder {
}
