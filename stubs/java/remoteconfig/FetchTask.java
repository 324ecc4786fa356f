package remoteconfig;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for a Play services Task: completes once, then calls each listener on the main thread.
 */
public final class FetchTask<T> {
    public interface Listener {
        void onComplete(FetchTask<?> task);
    }

    private final ArrayList<Listener> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Listener listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    public synchronized FetchTask<T> addListener(Listener listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private void post(Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * getResult returns the stored value, which is null before completion or after a failure,
     * unlike Play services' Task, which throws in both cases.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
