// Declaration only: datatransport-cct's BatchedLogRequest, named by library code in clearcut/*.
package clearcut;

public interface LogRequest {
}
