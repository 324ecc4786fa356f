package audio;

// Declaration only: media3's AudioRendererEventListener.EventDispatcher event lambdas (R8-merged), named by library code merged into AdapterHost.
public class EventRunnable implements Runnable {
    public EventRunnable(MediaCodecAudioRenderer.EventDispatcher dispatcher, long playoutStartSystemTimeMs) {
    }

    public EventRunnable(MediaCodecAudioRenderer.EventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public EventRunnable(int kind, MediaCodecAudioRenderer.EventDispatcher dispatcher, Object value) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
