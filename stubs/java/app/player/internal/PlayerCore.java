// Declaration only: media3's ExoPlayerImpl as DefaultAnalyticsCollector's player and as the owner of the
// audio-session state, named by library code in RunnableTask kind 2 and KeyedRunnable kind 0.
package app.player.internal;

import android.content.Context;

import media.MediaTimeline;
import session.AudioSessionState;

public abstract class PlayerCore {
    public Context context;
    public AudioSessionState audioSession;

    public abstract MediaTimeline currentTimeline();
}
