package androidx.fragment.app;

// Declaration only: an unidentified androidx.fragment internal with a(), named by library code merged into EventAdapter.
public abstract class Y_2 {
    public abstract void a();
}
