package audio;

// Declaration only: media3's AudioRendererEventListener.EventDispatcher boolean event lambda, named by library code merged into AdapterHost.
public class FlagEventRunnable implements Runnable {
    public FlagEventRunnable(int kind, MediaCodecAudioRenderer.EventDispatcher dispatcher, boolean value) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
