package crash;

import java.util.concurrent.Callable;

import core.ListenerRegistry;

// Declaration only: Crashlytics' handleUncaughtException Callable, named by code merged into EventAdapter.
public class UncaughtTask implements Callable {
    public UncaughtTask(CrashHandler controller, long timestamp, Throwable error, Thread thread, ListenerRegistry settingsProvider) {
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException();
    }
}
