package list;

import android.view.View;

// Declaration only: androidx.recyclerview's ViewBoundsCheck.Callback, named by library code merged into AdapterHost.
public interface BoundsCheckCallback {
    int getParentStart();

    int getParentEnd();

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);
}
