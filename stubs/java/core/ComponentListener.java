// Declaration only: media3's ExoPlayerImpl.ComponentListener (player = the outer ExoPlayerImpl), named by library code merged into app.download.task.TaskRunnable kinds 0, 1.
package core;

public abstract class ComponentListener {
    public PlayerImpl player;
}
