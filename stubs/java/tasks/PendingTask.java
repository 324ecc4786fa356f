package tasks;

// Declaration only: Play services' Task, named by Crashlytics code merged into ResultContract.
public interface PendingTask {
}
