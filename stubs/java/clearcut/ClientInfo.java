// Declaration only: datatransport-cct's ClientInfo, named by library code in clearcut/*.
package clearcut;

public interface ClientInfo {
}
