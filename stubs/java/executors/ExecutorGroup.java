package executors;

// Declaration only: an unidentified library interface that EventAdapter implements; no member of it is named.
public interface ExecutorGroup {
}
