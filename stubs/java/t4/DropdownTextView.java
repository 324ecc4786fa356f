package t4;

import android.widget.AdapterView;
import android.widget.ListAdapter;

import m.ListPopup;

// Declaration only: Material's MaterialAutoCompleteTextView with its private modalListPopup and
// updateText, reached by ItemClickListener's default kind (its item listener, library code).
public abstract class DropdownTextView {
    public ListPopup popup;

    public abstract ListAdapter getAdapter();

    public abstract AdapterView.OnItemClickListener getOnItemClickListener();

    public static void selectItem(DropdownTextView textView, Object item) {
        throw new UnsupportedOperationException();
    }
}
