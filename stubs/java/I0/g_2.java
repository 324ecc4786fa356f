package I0;

// Declaration only: datatransport-cct's CctTransportBackend.HttpResponse, created by library code merged into ActionHandler.
public class g_2 {
    /**
     * Ignores its arguments, unlike datatransport's HttpResponse, which keeps them.
     */
    public g_2(int code, java.net.URL redirectUrl, long nextRequestMillis) {
    }
}
