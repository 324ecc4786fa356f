package result;

// Declaration only: kotlin's ResultKt.createFailure, named by library code merged into TaggedDelegate.
public abstract class Failures {
    public static Object wrap(Throwable exception) {
        // Throws here; kotlin's createFailure returns a failure value.
        throw new UnsupportedOperationException();
    }
}
