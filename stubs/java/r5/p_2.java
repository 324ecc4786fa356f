package r5;

// Declaration only: an R8-merged builder standing for datatransport's ClientMetrics.Builder, created by ActionHandler.
public class p_2 {
    public String v;
    public Object w;
    public java.util.List x;
    public Object y;

    public p_2(int kind) {
    }
}
