package d3;

// Declaration only: datatransport's ClientMetrics, named by library code merged into ActionHandler.
public abstract class a_2 {
    public static int e;
}
