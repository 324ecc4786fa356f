// Declaration only: a FetchImpl result-delivery Runnable (R8-merged by kind), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 8).
package delivery;

import api.ResultCallback;

import kotlin.Pair;

public class ResultDelivery implements Runnable {
    public ResultDelivery(ResultCallback callback, Pair result, int kind) {
    }

    @Override
    public void run() { throw new UnsupportedOperationException(); }
}
