package app.download.task;

import media.FailureInfo;

/**
 * Listener whose callbacks all do nothing; EMPTY is the shared instance.
 */
final public class NoOpListener {

    public static final NoOpListener EMPTY = new NoOpListener();

    public void onStart() {
    }

    public void onFailure(FailureInfo error) {
    }

    public void onStop() {
    }

}
