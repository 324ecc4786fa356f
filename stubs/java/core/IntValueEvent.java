// Declaration only: a media3 ListenerSet.Event lambda (R8-merged by kind; onAudioSessionIdChanged), named by library code merged into app.download.task.TaskRunnable kind 14.
package core;

public class IntValueEvent {
    public IntValueEvent(int value, int kind) {
    }
}
