package tasks;

// Declaration only: Play services' SuccessContinuation.then, named by Crashlytics code merged into ResultContract.
public interface TaskContinuation {
    PendingTask sendReportsWithSettings(Object appSettings);
}
