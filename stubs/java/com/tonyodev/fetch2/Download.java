// Stand-in for Fetch2 (com.tonyodev.fetch2 is not served): the state of one download as listeners
// see it. Fields rather than getters, as the app's listener code reads them (Fetch2's DownloadInfo).
package com.tonyodev.fetch2;

public final class Download {
    public final int id;
    public final int group;
    public final String url;
    public final String file;
    /** Bytes written so far. */
    public long downloaded;
    /** Content length, or -1 while the server has not named one. */
    public long total = -1L;

    public Download(Request request) {
        this(request.id, 0, request.url, request.file);
    }

    private Download(int id, int group, String url, String file) {
        this.id = id;
        this.group = group;
        this.url = url;
        this.file = file;
    }

    /** Listeners get a copy, so the download thread can go on writing its own. */
    public Download copy() {
        Download copy = new Download(id, group, url, file);
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }
}
