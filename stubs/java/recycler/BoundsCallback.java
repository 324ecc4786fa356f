package recycler;

import android.view.View;

// Declaration only: androidx.recyclerview's ViewBoundsCheck.Callback, named by library code merged into TaggedDelegate.
public interface BoundsCallback {
    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
