package Z2;

// Declaration only: datatransport-cct's BatchedLogRequest, named by library code merged into ActionHandler.
public interface m_2 {
}
