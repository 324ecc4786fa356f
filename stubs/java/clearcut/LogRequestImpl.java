// Declaration only: datatransport-cct's AutoValue_BatchedLogRequest, named by clearcut.LogRequestEncoder.
package clearcut;

import java.util.List;

public abstract class LogRequestImpl implements LogRequest {
    public List logRequests;
}
