package databinding;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * View binding of dialog_choose: the close button and the list of tab names. The last argument
 * is the layout number the callers pass (27).
 */
public final class ChooseTabBinding {
    public final RelativeLayout root;
    public final ImageButton closeButton;
    public final ListView listView;

    /**
     * closeButton and listView arrive already found. Nothing is looked up or checked here.
     */
    public ChooseTabBinding(RelativeLayout root, ImageButton closeButton, ListView listView, int layoutKind) {
        this.root = root;
        this.closeButton = closeButton;
        this.listView = listView;
    }
}
