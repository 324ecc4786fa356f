package Y2;

// Declaration only: datatransport-cct's CctTransportBackend, named by library code merged into ActionHandler.
public abstract class b_2 {
    public int g;
    public P4.c_2 a;
}
