// Declaration only: media3-ui's PlayerControlViewLayoutManager (uxState, playerControlView), named by library
// code in RunnableTask kind 23.
package screens;

import android.view.View;

public abstract class PlayerScreen {
    public int state;
    public View controller;
}
