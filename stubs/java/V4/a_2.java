package V4;

// Declaration only: an R8-merged datatransport lambda (kind 17), created by library code merged into ActionHandler.
public class a_2 {
    public a_2(int kind) {
    }
}
