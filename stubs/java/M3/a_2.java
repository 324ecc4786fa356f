package M3;

// Declaration only: Play services' Continuation, implemented by Firebase Messaging code merged into ActionHandler.
public interface a_2 {
    Object f(q_2 task) throws Exception;
}
