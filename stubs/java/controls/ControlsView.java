// Declaration only: media3-ui's PlayerControlView (private updateProgress), named by library code in
// RunnableTask kind 10.
package controls;

public abstract class ControlsView {
    public abstract void refresh();
}
