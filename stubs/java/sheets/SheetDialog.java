package sheets;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Declaration only: Material's BottomSheetDialog edge-to-edge state, named by library code merged into ResultContract.
public abstract class SheetDialog {
    public InsetsCallback insetsCallback;
    public BottomSheetBehavior behavior;
    public View sheet;

    public abstract Window getWindow();
}
