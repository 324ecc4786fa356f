package r3;

// Declaration only: Play services' Preconditions, named by library code merged into ActionHandler.
public abstract class w_2 {
    public static void i(String message, boolean expression) {
        throw new UnsupportedOperationException();
    }
}
