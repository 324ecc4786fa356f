// Declaration only: media3's VideoRendererEventListener (implemented by ExoPlayerImpl.ComponentListener), named by library code merged into app.download.task.TaskRunnable kind 0.
package app.download.task;

public interface PlaybackEventListener {
}
