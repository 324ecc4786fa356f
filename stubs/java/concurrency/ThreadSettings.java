// Declaration only: firebase-common's CustomThreadFactory (priority, StrictMode policy), named by library code in
// MessageRunnable type 17.
package concurrency;

import android.os.StrictMode;

public abstract class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
