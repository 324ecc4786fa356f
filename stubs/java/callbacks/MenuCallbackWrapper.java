package callbacks;

import menuview.ActionMenuCallback;

// Declaration only: appcompat's presenter-callback wrapper leading to ToolbarActionBar, named by library code merged into EventAdapter.
public abstract class MenuCallbackWrapper implements ActionMenuCallback {
    public Object delegate;
}
