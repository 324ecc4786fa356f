package views;

import android.view.View;

// Declaration only: androidx.core's SoftwareKeyboardControllerCompat.Impl20, named by library code merged into ResultContract.
public class ViewHelper {
    public ViewHelper(int kind, View view) {
    }
}
