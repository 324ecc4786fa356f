// Declaration only: media3's check that a LogSessionId is LOG_SESSION_ID_NONE, named by library code in
// app.player.internal.MetricsSessionCreator.
package analytics;

import android.media.metrics.LogSessionId;

public abstract class SessionIds {
    /**
     * Throws; media3 compares with LOG_SESSION_ID_NONE.
     */
    public static boolean isNone(LogSessionId logSessionId) { throw new UnsupportedOperationException(); }
}
