package databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup that the view bindings of this package share: a required view that is missing from
 * the layout fails at once, naming its id.
 */
public final class BindingViews {
    private BindingViews() {}

    /**
     * T is inferred from the caller's assignment, so a view of another type fails with
     * ClassCastException at the call site.
     */
    public static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
