// Stand-in for Fetch2 (com.tonyodev.fetch2 is not served): a download request, a URL and the path
// of the file it is saved to.
package com.tonyodev.fetch2;

public final class Request {
    public final String url;
    public final String file;
    /** As in Fetch2, a request is identified by its URL and file. */
    public final int id;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = (url.hashCode() * 31) + file.hashCode();
    }
}
