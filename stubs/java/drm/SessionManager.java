// Declaration only: media3's DefaultDrmSessionManager with its private members (prepareCount, playbackLooper,
// preacquiredSessionReferences under two names, acquireSession), named by library code in RunnableTask kind 6
// and MessageRunnable type 9.
package drm;

import android.os.Looper;

import java.util.Collection;

import media.MediaFormat;

public abstract class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public Collection references;
    public Collection sessionReferences;

    public abstract SessionImpl acquireSession(Looper playbackLooper, Object eventDispatcher, MediaFormat format, boolean shouldReportAcquire);
}
