package navigation;

import android.view.View;
import android.view.ViewGroup;

// Declaration only: Material's NavigationMenuPresenter inset state, named by library code merged into EventAdapter.
public abstract class InsetsHelper {
    public int topInset;
    public ViewGroup headerLayout;
    public boolean applyTopPadding;
    public View menuView;
}
