// Declaration only: media3's NetworkTypeObserver.Api31.DisplayInfoCallback, named by library code merged into app.download.task.TaskRunnable default kind.
package util;

import android.telephony.TelephonyCallback;

public class DisplayInfoListener extends TelephonyCallback {
    public DisplayInfoListener(NetworkTypeObserver observer) {
    }
}
