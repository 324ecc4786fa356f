// Declaration only: ExoPlayerImpl's onAudioSessionIdChanged method reference (BackgroundThreadStateHandler listener), named by library code merged into app.download.task.TaskRunnable kind 14.
package core;

public abstract class PlayerComponentListener {
    public PlayerImpl player;
}
