package audio;

import player.PlaylistDialogBinding;

// Declaration only: media3's AudioRendererEventListener.EventDispatcher boolean event lambda, named by library code merged into TaggedDelegate.
public class FlagEventTask implements Runnable {
    public FlagEventTask(int kind, PlaylistDialogBinding dispatcher, boolean value) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
