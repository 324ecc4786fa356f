package m;

import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

// Declaration only: appcompat AppCompatSpinner's DropdownPopup (its outer spinner and mAdapter),
// reached by ItemClickListener kind 3, the popup's own item listener (library code).
public abstract class SpinnerPopup {
    public AppCompatSpinner spinner;
    public ListAdapter adapter;

    public abstract void dismiss();
}
