/*
 * Finds the swipe overlay's container and its ring, text and icon views by id under a parent view,
 * and holds them in final fields; bind does the lookups and the constructor only stores the views.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.misc.Id;

/**
 * View binding of the phone player's swipe overlay (brightness, volume and seek feedback).
 */
public final class OverlayBinding {
    public final LinearLayout root;
    public final CircularProgressBar progressRing;
    public final TextView timeText;
    public final ImageView icon;

    public OverlayBinding(LinearLayout root, CircularProgressBar progressRing, TextView timeText, ImageView icon) {
        this.root = root;
        this.progressRing = progressRing;
        this.timeText = timeText;
        this.icon = icon;
    }

    /** Binds the overlay found under parent (swipeIndicatorContainer and its children). */
    public static OverlayBinding bind(View parent) {
        LinearLayout root = parent.findViewById(Id.swipeIndicatorContainer);
        // Only the container is required: when it is missing, this throws a NullPointerException
        // that names its id's resource.
        if (root == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + parent.getResources().getResourceName(Id.swipeIndicatorContainer));
        }
        // The three children are looked up inside the container rather than the parent and are not
        // checked, so any of them can be null.
        return new OverlayBinding(root, (CircularProgressBar) root.findViewById(Id.swipeProgressBar),
                (TextView) root.findViewById(Id.swipeTextView), (ImageView) root.findViewById(Id.swipeImageView));
    }
}
