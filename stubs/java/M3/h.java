package M3;

// Declaration only: Play services' SuccessContinuation, implemented by Firebase code merged into ActionHandler.
public interface h {
    q_2 L(Object result);
}
