package audio;

// Declaration only: media3's AudioRendererEventListener.EventDispatcher event lambdas (R8-merged), named by library code merged into TaggedDelegate.
public class EventTask implements Runnable {
    public EventTask(AudioEventDispatcher dispatcher, long positionUs) {
    }

    public EventTask(int kind, AudioEventDispatcher dispatcher, Object value) {
    }

    public EventTask(AudioEventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedMs) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
