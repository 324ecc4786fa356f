// Declaration only: media3's DefaultAudioSink (accumulated skipped-silence duration and its listener), named by
// library code in RunnableTask kind 4.
package render;

public abstract class RenderWatchdog {
    public long elapsedMs;
    public Listener renderer;

    // media3's AudioSink.Listener (reset = onSilenceSkipped).
    public interface Listener {
        void reset();
    }
}
