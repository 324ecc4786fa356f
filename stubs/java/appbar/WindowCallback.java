package appbar;

import android.view.View;
import android.view.Window;

import menu.MenuBuilder;

// Declaration only: appcompat's Window.Callback wrapper, named by library code merged into EventAdapter.
public abstract class WindowCallback {
    public Window.Callback wrapped;

    public abstract void onPanelClosed(int featureId, MenuBuilder menu);

    public abstract boolean onPreparePanel(int featureId, View view, MenuBuilder menu);

    public abstract boolean onMenuOpened(int featureId, MenuBuilder menu);
}
