// Stand-in for Fetch2 (com.tonyodev.fetch2 is not served): the listener a Fetch instance reports
// to, on the main thread. Only the callbacks this stand-in sends.
package com.tonyodev.fetch2;

public interface FetchListener {
    void onAdded(Download download);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, Error error, Exception exception);
}
