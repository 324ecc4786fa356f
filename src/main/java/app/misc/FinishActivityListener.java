/*
 * Dialog button listener that finishes the context it was built with, casting it to the activity
 * class that mode selects.
 */
package app.misc;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dalvorio.live.MainActivity;
import com.dalvorio.live.tv.TvActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Context context;

    public FinishActivityListener(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        // Each mode calls finish. Mode 0 needs a MainActivity, modes 1 and 2 any Activity, and
        // every other value, negatives included, a TvActivity; a context of the wrong class makes
        // the cast throw ClassCastException.
        switch (this.mode) {
            case 0:
                ((MainActivity) context).finish();
                break;
            case 1:
                ((Activity) context).finish();
                break;
            case 2:
                ((Activity) context).finish();
                break;
            default:
                ((TvActivity) context).finish();
                break;
        }
    }
}
