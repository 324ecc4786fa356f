/*
 * Routes a back press to one of two owners, chosen by which constructor ran. With a
 * PlaylistActivity (mode 0, starts enabled), it closes a visible fragment container and restores
 * the playlist screen, and otherwise finishes the activity. With a FragmentManager (mode 1, starts
 * disabled), any non-zero mode casts owner to fragments.BackStackHost and calls x(true) and then
 * one of two follow-up calls. callbacks starts as an empty copy-on-write list, and cancelTask is
 * not assigned here.
 */
package app.misc;

import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalvorio.live.PlaylistActivity;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressCallback {
    public int mode;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public Function0 cancelTask;

    /**
     * Base constructor shared by both public constructors; it sets only the enabled flag and the
     * list, so mode and owner must be set afterwards.
     */
    public BackPressCallback(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public final void handleBackPress() {
        Object instance = owner;
        switch (mode) {
            case 0: {
                int REQUEST_CODE = PlaylistActivity.REQUEST_CODE;
                PlaylistActivity activity = (PlaylistActivity) instance;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an open fragment consumes
                // the back press and the title, add button and refresh layout come back.
                if (((FragmentContainerView) activity.binding.fragmentContainer).getVisibility() == 0) {
                    ((TextView) activity.binding.titleText).setText("Playlists");
                    ((FloatingActionButton) activity.binding.addButton).setVisibility(0);
                    ((SwipeRefreshLayout) activity.binding.swipeRefresh).setVisibility(0);
                    ((FragmentContainerView) activity.binding.fragmentContainer).setVisibility(8);
                } else {
                    // No fragment is showing, so back leaves the activity.
                    activity.finish();
                }
                return;
            }
            default: {
                // owner holds the FragmentManager passed to the second constructor, so this cast
                // succeeds only if that object is a fragments.BackStackHost.
                fragments.BackStackHost t = (fragments.BackStackHost) instance;
                t.x(true);
                // Chooses between O() and g.c() on the value of h_2.a; both branches return right
                // after the call.
                if (t.h_2.a) {
                    t.O();
                    return;
                } else {
                    t.g.c();
                    return;
                }
            }
        }
    }

    public BackPressCallback(PlaylistActivity activity) {
        this(true);
        mode = 0;
        owner = activity;
    }

    /**
     * Starts disabled, unlike the activity variant, so a caller must enable it before it handles
     * presses.
     */
    public BackPressCallback(FragmentManager t) {
        this(false);
        mode = 1;
        owner = t;
    }
}
