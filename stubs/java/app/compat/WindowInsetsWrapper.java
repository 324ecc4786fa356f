package app.compat;

// Declaration only: androidx.core's WindowInsetsCompat, named by library code merged into ResultContract.
public interface WindowInsetsWrapper {
}
