package z5;

// Declaration only: Firebase Sessions' session-events encoder holder, named by library code merged into ActionHandler.
public interface l_2 {
}
