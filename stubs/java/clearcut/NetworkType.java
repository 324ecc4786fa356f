// Declaration only: datatransport-cct's NetworkConnectionInfo.NetworkType, named by clearcut.NetworkInfoEncoder.
package clearcut;

public interface NetworkType {
}
