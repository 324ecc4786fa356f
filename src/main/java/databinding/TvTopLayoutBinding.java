/*
 * Looks up the top bar's thirteen child views by ID and wraps them, with the root cast to
 * LinearLayout, in an object of final fields. bind is the only path that checks the views: it
 * stops at the first ID it cannot find and throws a NullPointerException carrying that ID's
 * resource name. The public constructor accepts any values, nulls included.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.misc.Id;

/**
 * View binding of tv_top_layout, the TV main screen's top bar (included as top_binding).
 */
public final class TvTopLayoutBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final EditText searchView;
    public final LinearLayout buttons;
    public final Button eventsButton;
    public final Button categoriesButton;
    public final Button sportsButton;
    public final Button othersButton;
    public final Button refreshButton;
    public final Button searchButton;
    public final Button donateButton;
    public final Button menuButton;
    public final Button telegramButton;
    public final Button webButton;

    public TvTopLayoutBinding(LinearLayout root, TextView titleText, EditText searchView, LinearLayout buttons,
            Button eventsButton, Button categoriesButton, Button sportsButton, Button othersButton,
            Button refreshButton, Button searchButton, Button donateButton, Button menuButton,
            Button telegramButton, Button webButton) {
        this.root = root;
        this.titleText = titleText;
        this.searchView = searchView;
        this.buttons = buttons;
        this.eventsButton = eventsButton;
        this.categoriesButton = categoriesButton;
        this.sportsButton = sportsButton;
        this.othersButton = othersButton;
        this.refreshButton = refreshButton;
        this.searchButton = searchButton;
        this.donateButton = donateButton;
        this.menuButton = menuButton;
        this.telegramButton = telegramButton;
        this.webButton = webButton;
    }

    public static TvTopLayoutBinding bind(View rootView) {
        // The positions in this array are the indexes the constructor call reads below: views[0]
        // is the TextView, views[1] the EditText, views[2] the buttons row and views[3] to
        // views[12] the ten Buttons, so adding or reordering an ID means changing both places.
        int[] ids = {Id.txt_top, Id.search_view, Id.top_btns, Id.events_btn, Id.cats_btn, Id.sports_btn,
                Id.others_btn, Id.refresh_btn, Id.search_btn, Id.donate_btn, Id.menu_btn, Id.tg_btn, Id.web_btn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches only rootView's descendants, so an ID carried by rootView
            // itself counts as missing here.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String name = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The casts are unchecked until here: a view of another class than the layout expects
        // throws ClassCastException, as does a rootView that is not a LinearLayout.
        return new TvTopLayoutBinding((LinearLayout) rootView, (TextView) views[0], (EditText) views[1],
                (LinearLayout) views[2], (Button) views[3], (Button) views[4], (Button) views[5], (Button) views[6],
                (Button) views[7], (Button) views[8], (Button) views[9], (Button) views[10], (Button) views[11],
                (Button) views[12]);
    }
}
