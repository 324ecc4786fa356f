// Declaration only: datatransport-cct's ExternalPRequestContext, named by library code in clearcut/*.
package clearcut;

public interface OriginProductIdData {
}
