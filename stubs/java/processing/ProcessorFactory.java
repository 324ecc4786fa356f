// Declaration only: a media3 DefaultVideoSink helper (R8-merged by kind), named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package processing;

public class ProcessorFactory {
    public ProcessorFactory(int kind) {
    }
}
