package layout;

import android.view.View;

// Declaration only: androidx.recyclerview's ChildHelper.Callback, named by library code merged into TaggedDelegate.
public interface LayoutCallback {
    View getChildAt(int index);

    int getChildCount();
}
