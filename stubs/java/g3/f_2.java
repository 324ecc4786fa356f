package g3;

// Declaration only: datatransport's Uploader (its event store), named by library code merged into ActionHandler.
public abstract class f_2 {
    public Object i;
}
