// Declaration only: media3's AsynchronousMediaCodecCallback (package-private), named by library code in
// RunnableTask kind 13.
package mediacodec;

public abstract class CodecCallback {
    public Object lock;
    public boolean shutdown;
    public long pendingFlushCount;

    public abstract void fail(IllegalStateException e);

    public abstract void flush();
}
