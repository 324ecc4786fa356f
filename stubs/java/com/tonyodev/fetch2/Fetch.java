// Stand-in for Fetch2 (com.tonyodev.fetch2 is not served): a small working downloader with the
// members the app calls. enqueue() GETs the request's URL with OkHttp on a background thread and
// writes the body to the request's file; listeners hear onAdded, onProgress, onCompleted or onError
// on the main thread, as with Fetch2.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Fetch {
    /** How often progress is reported while bytes arrive (Fetch2's default interval); tests shorten it. */
    public static long progressIntervalMs = 2000L;

    public final Object lock = new Object();
    public final FetchConfiguration configuration;
    private final List<FetchListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // One download at a time, in the order they were enqueued.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    // Ids of requests enqueued and not yet finished; enqueuing one of them again does nothing.
    private final Set<Integer> active = new HashSet<>();
    private volatile boolean closed;

    Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
    }

    public static final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    public Fetch addListener(FetchListener listener) {
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
        return this;
    }

    public Fetch enqueue(Request request) {
        synchronized (lock) {
            if (closed || !active.add(request.id)) {
                return this;
            }
        }
        Download download = new Download(request);
        notifyListeners(download, 0, null, null);
        executor.execute(() -> download(download));
        return this;
    }

    /** Stops the running download and drops every listener; the instance cannot be used again. */
    public void close() {
        synchronized (lock) {
            closed = true;
            listeners.clear();
        }
        executor.shutdownNow();
    }

    private void download(Download download) {
        try {
            transfer(download);
        } finally {
            synchronized (lock) {
                active.remove(download.id);
            }
        }
    }

    private void transfer(Download download) {
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(download.url).build();
        } catch (IllegalArgumentException e) {
            notifyListeners(download, 3, Error.REQUEST_NOT_SUCCESSFUL, e);
            return;
        }
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Error error = response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL;
                notifyListeners(download, 3, error, new IOException("HTTP " + response.code() + " for " + download.url));
                return;
            }
            ResponseBody body = response.body();
            download.total = body.contentLength();
            File file = new File(download.file);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // The monotonic JVM clock, which also advances under a test host's paused clock.
            long start = System.nanoTime() / 1000000L;
            long lastReport = start;
            // The file is opened without append, so a partly written file is rewritten from its
            // first byte, whereas Fetch2 can resume a download with a range request.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (closed) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    download.downloaded += read;
                    long now = System.nanoTime() / 1000000L;
                    if (now - lastReport >= progressIntervalMs) {
                        lastReport = now;
                        long bytesPerSecond = download.downloaded * 1000L / Math.max(now - start, 1L);
                        long eta = download.total < 1 || bytesPerSecond == 0 ? -1L
                                : (download.total - download.downloaded) * 1000L / bytesPerSecond;
                        notifyProgress(download, eta, bytesPerSecond);
                    }
                }
            }
            // Without a content length the size is known only at the end.
            if (download.total < 1) {
                download.total = download.downloaded;
            }
            notifyListeners(download, 2, null, null);
        } catch (IOException e) {
            notifyListeners(download, 3, Error.UNKNOWN, e);
        }
    }

    private void notifyProgress(Download download, long eta, long bytesPerSecond) {
        post(download, 1, eta, bytesPerSecond, null, null);
    }

    private void notifyListeners(Download download, int what, Error error, Exception exception) {
        post(download, what, -1L, 0L, error, exception);
    }

    /** what: 0 added, 1 progress, 2 completed, 3 error. */
    private void post(Download download, int what, long eta, long bytesPerSecond, Error error, Exception exception) {
        Download snapshot = download.copy();
        List<FetchListener> targets;
        synchronized (lock) {
            targets = new ArrayList<>(listeners);
        }
        mainHandler.post(() -> {
            // Nothing reaches a listener after close, even what was posted before it.
            if (closed) {
                return;
            }
            for (FetchListener listener : targets) {
                switch (what) {
                    case 0:
                        listener.onAdded(snapshot);
                        break;
                    case 1:
                        listener.onProgress(snapshot, eta, bytesPerSecond);
                        break;
                    case 2:
                        listener.onCompleted(snapshot);
                        break;
                    default:
                        listener.onError(snapshot, error, exception);
                        break;
                }
            }
        });
    }
}
