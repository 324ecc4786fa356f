// Declaration only: datatransport-cct's NetworkConnectionInfo, named by library code in clearcut/*.
package clearcut;

public interface NetworkInfo {
}
