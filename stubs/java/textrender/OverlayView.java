// Declaration only: an unidentified library UI runnable target, named by library code in RunnableTask kind 14.
package textrender;

public abstract class OverlayView {
    public abstract void redraw();
}
