package r5;

// Declaration only: a Firebase Messaging holder of a TaskCompletionSource, named by library code merged into ActionHandler.
public abstract class z_2 {
    public Source b;

    // Declaration only: Play services' TaskCompletionSource.
    public abstract static class Source {
        public abstract boolean c(Object result);
    }
}
