package O0;

// Declaration only: an R8-merged datatransport lambda (kind 7), created by library code merged into ActionHandler.
public class H_2 {
    public H_2(h3.h eventStore, java.util.Map counters, r5.p_2 builder, int kind) {
    }
}
