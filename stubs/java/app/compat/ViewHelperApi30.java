package app.compat;

import android.view.View;

// Declaration only: androidx.core's SoftwareKeyboardControllerCompat.Impl30, named by library code merged into ResultContract.
public class ViewHelperApi30 {
    public View view;

    public ViewHelperApi30(int kind, View view) {
    }
}
