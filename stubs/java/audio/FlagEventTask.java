package audio;

// Declaration only: media3's AudioRendererEventListener.EventDispatcher boolean event lambda, named by library code merged into TaggedDelegate.
public class FlagEventTask implements Runnable {
    public FlagEventTask(int kind, AudioEventDispatcher dispatcher, boolean value) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
