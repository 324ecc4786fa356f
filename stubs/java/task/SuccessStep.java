package task;

// Declaration only: Play services' SuccessContinuation, named by Crashlytics code merged into TaggedDelegate.
public interface SuccessStep {
    TaskResult then(Object settings);
}
