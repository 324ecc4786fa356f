package menuview;

// Declaration only: Toolbar's private mMenuHostHelper (d0, its providers as x) and mActionMenuPresenterCallback (f0), named by library code merged into EventAdapter.
public abstract class ToolbarFields {
    public MenuHostHelper d0;
    public ActionMenuCallback f0;

    // Declaration only: androidx.core's MenuHostHelper.
    public abstract static class MenuHostHelper {
        public Object x;
    }
}
