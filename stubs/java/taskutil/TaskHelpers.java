package taskutil;

import java.util.List;

import tasks.PendingTask;

// Declaration only: Play services' Tasks (forResult, whenAll), named by Crashlytics code merged into ResultContract.
public abstract class TaskHelpers {
    /**
     * Throws here, as does whenAll; Play services returns tasks.
     */
    public static PendingTask forResult(Object result) {
        throw new UnsupportedOperationException();
    }

    public static PendingTask whenAll(List tasks) {
        throw new UnsupportedOperationException();
    }
}
