// Declaration only: media3's NetworkTypeObserver.Receiver (R8-merged by kind), named by library code merged into app.download.task.TaskRunnable kinds 15 and default.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverCallback extends BroadcastReceiver {
    public Object owner;

    public ReceiverCallback(int kind, Object owner) {
    }

    @Override
    public void onReceive(Context context, Intent intent) { throw new UnsupportedOperationException(); }
}
