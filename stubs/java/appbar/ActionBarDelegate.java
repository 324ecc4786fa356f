package appbar;

import androidx.appcompat.widget.Toolbar;

// Declaration only: appcompat's ToolbarActionBar (decor toolbar, window callback), named by library code merged into EventAdapter.
public abstract class ActionBarDelegate {
    public DecorToolbar decorToolbar;
    public WindowCallback windowCallback;

    // Declaration only: appcompat's ToolbarWidgetWrapper.
    public abstract static class DecorToolbar {
        public Toolbar toolbar;
    }
}
