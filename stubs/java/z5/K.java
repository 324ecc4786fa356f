package z5;

// Declaration only: Firebase Sessions' SessionEvent, named by library code merged into ActionHandler.
public interface K {
}
