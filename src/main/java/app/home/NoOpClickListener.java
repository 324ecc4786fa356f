package app.home;

import android.view.View;

/**
 * Swallows taps on the favourites screen's background, so they do not reach the screens it
 * covers.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Empty on purpose: consuming the click is all it does.
     */
    @Override
    public final void onClick(View v) {
    }
}
