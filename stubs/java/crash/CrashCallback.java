package crash;

// Declaration only: the outer reference of Crashlytics' crash-time SuccessContinuation, named by code merged into ResultContract.
public abstract class CrashCallback {
    public CrashController controller;
}
