package app.compat;

import android.content.Context;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

// Declaration only: NestedScrollView's non-public members (mScroller as x, getVerticalScrollFactorCompat), named by library code merged into ResultContract.
public abstract class NestedScrollFields extends NestedScrollView {
    /**
     * Stays null; NestedScrollView creates its scroller.
     */
    public OverScroller x;

    public NestedScrollFields(Context context) {
        super(context);
    }

    public abstract float getVerticalScrollFactorCompat();
}
