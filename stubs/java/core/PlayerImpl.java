// Declaration only: media3's package-private ExoPlayerImpl, named by library code merged into app.download.task.TaskRunnable kinds 0, 1, 14.
package core;

import analytics.AnalyticsCollector;

public abstract class PlayerImpl {
    public AnalyticsCollector analyticsCollector;
    public Listeners listeners;

    public abstract void setVideoOutput(Object videoOutput);

    public abstract void verifyApplicationThread();

    public abstract void sendRendererMessage(int trackType, int messageType, Object payload);

    // media3's ListenerSet of Player.Listener.
    public abstract static class Listeners {
        public abstract void queueEvent(int eventFlag, Object event);
    }
}
