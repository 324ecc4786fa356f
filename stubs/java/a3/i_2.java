package a3;

// Declaration only: datatransport's TransportContext, named by library code merged into ActionHandler.
public interface i_2 {
}
