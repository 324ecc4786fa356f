package app.dialog;

// Declaration only: the first argument of BackgroundClickListener/BackgroundTask, an app type whose
// code is not in the first commit; no member of it is used and nothing creates the listener.
public abstract class DialogState {
}
