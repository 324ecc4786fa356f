package loading;

import java.io.IOException;

// Declaration only: media3's SntpClient initialization-callback holder, named by library code merged into EventAdapter.
public abstract class RetryingLoader {
    public Callback callback;

    public abstract void complete();

    // Declaration only: SntpClient.InitializationCallback.
    public interface Callback {
        void fail(IOException error);
    }
}
