package K5;

// Declaration only: datatransport-cct's CctTransportBackend.HttpRequest, named by library code merged into ActionHandler.
public abstract class e {
    public Object v;
    public Object w;
    public Object x;
}
