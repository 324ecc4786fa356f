// Declaration only: media3's DecoderCounters (used as a monitor), named by library code merged into app.download.task.TaskRunnable kind 0.
package core;

public abstract class CounterSet {
}
