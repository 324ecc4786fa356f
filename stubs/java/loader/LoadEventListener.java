package loader;

import java.io.IOException;

import loaderror.LoadErrorAction;

// Declaration only: media3's Loader.Callback, implemented by library code merged into EventAdapter.
public interface LoadEventListener {
    void onLoadStarted(LoadEventInfo loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void onLoadCompleted(LoadEventInfo loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadEventInfo loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorAction onLoadError(LoadEventInfo loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
