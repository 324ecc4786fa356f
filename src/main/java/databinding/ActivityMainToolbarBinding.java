package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.misc.Id;

/**
 * View binding of activity_main_toolbar (included as toolbar_binding): the toolbar with the
 * drawer button, the back button and the title.
 */
public final class ActivityMainToolbarBinding {
    public final Toolbar toolbar;
    public final ImageButton menuButton;
    public final ImageButton backButton;
    public final TextView title;

    /**
     * The root is the included toolbar_binding view. Each lookup searches only inside it, so these
     * ids may appear elsewhere in activity_main.
     */
    public ActivityMainToolbarBinding(View root) {
        toolbar = BindingViews.require(root, Id.toolbar);
        menuButton = BindingViews.require(root, Id.menu_btn);
        backButton = BindingViews.require(root, Id.btn_back);
        title = BindingViews.require(root, Id.toolbar_title);
    }
}
