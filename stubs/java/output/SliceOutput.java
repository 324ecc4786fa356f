// Declaration only: Fetch2core's OutputResourceWrapper, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 7).
package output;

public abstract class SliceOutput {
    public abstract void seek(long offset);

    public abstract void write(int length, byte[] bytes);
}
