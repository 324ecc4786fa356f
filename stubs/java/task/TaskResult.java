package task;

// Declaration only: Play services' Task, named by library code merged into TaggedDelegate.
public abstract class TaskResult {
    public boolean canceled;

    public abstract Exception getException();

    public abstract Object getResult();
}
