// Declaration only: datatransport-cct's ExperimentIds, named by library code in clearcut/*.
package clearcut;

public interface BlobData {
}
