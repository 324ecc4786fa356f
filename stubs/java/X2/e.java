package X2;

// Declaration only: datatransport's Transformer, implemented by Firebase Sessions code merged into ActionHandler.
public interface e {
    Object apply(Object value);
}
