/*
 * Listener whose callbacks all do nothing; EMPTY is one shared instance.
 */
package app.download.task;

final public class NoOpListener {

    public static final NoOpListener EMPTY = new NoOpListener();

    public void onStart() {
    }

    public void onFailure(DataSpecException error) {
    }

    public void onStop() {
    }

}
