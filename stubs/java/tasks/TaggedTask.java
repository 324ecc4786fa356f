// Declaration only: a Fetch2 Runnable lambda (R8-merged by kind), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 6).
package tasks;

public class TaggedTask implements Runnable {
    public TaggedTask(int kind, Object owner, Object tag) {
    }

    @Override
    public void run() { throw new UnsupportedOperationException(); }
}
