package d3;

// Declaration only: datatransport's LogEventDropped.Reason, named by library code merged into ActionHandler.
public enum c_2 {
    MESSAGE_TOO_OLD
}
