package z5;

// Declaration only: Firebase Sessions' SESSION_EVENT_ENCODER (a DataEncoder), named by library code merged into ActionHandler.
public abstract class L_2 {
    public static L_2 b;

    public abstract String r(Object value);
}
