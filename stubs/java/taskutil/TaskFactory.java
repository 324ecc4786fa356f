package taskutil;

import task.TaskResult;

// Declaration only: Play services' Tasks.forResult, named by Crashlytics code merged into TaggedDelegate.
public abstract class TaskFactory {
    public static TaskResult completed(Object result) {
        // Throws here; Tasks.forResult returns an already completed task.
        throw new UnsupportedOperationException();
    }
}
