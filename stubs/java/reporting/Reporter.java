package reporting;

import core.ListenerRegistry;

// Declaration only: Crashlytics' CrashlyticsUncaughtExceptionHandler.CrashListener, implemented by code merged into EventAdapter.
public interface Reporter {
    void onUncaughtException(ListenerRegistry settingsProvider, Thread thread, Throwable error);
}
