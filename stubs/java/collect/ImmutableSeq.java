// Declaration only: Guava's ImmutableList, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package collect;

public abstract class ImmutableSeq {
}
