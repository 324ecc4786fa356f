package continuation;

// Declaration only: kotlin.coroutines.Continuation, named by library code merged into ResultContract.
public interface Resumable {
}
