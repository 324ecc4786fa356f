package m;

import android.widget.ListView;
import android.widget.PopupWindow;

// Declaration only: appcompat ListPopupWindow with its private mPopup and mDropDownList, reached
// by ItemClickListener's default kind (MaterialAutoCompleteTextView's item listener, library code).
public abstract class ListPopup {
    public PopupWindow window;
    public ListView listView;

    public abstract void dismiss();
}
