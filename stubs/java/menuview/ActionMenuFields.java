package menuview;

import menu.MenuHost;

// Declaration only: ActionMenuView's private mMenuBuilderCallback (P) and mOnMenuItemClickListener (U), named by library code merged into EventAdapter.
public abstract class ActionMenuFields {
    public MenuHost P;
    public MenuViewCallback U;
}
