package sheets;

import android.view.View;
import android.view.Window;

import app.compat.WindowInsetsWrapper;

// Declaration only: Material's BottomSheetDialog.EdgeToEdgeCallback, named by library code merged into ResultContract.
public class InsetsCallback {
    public InsetsCallback(View bottomSheet, WindowInsetsWrapper insets) {
    }

    public void attach(Window window) {
        throw new UnsupportedOperationException();
    }
}
