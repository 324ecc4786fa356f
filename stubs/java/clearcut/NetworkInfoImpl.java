// Declaration only: datatransport-cct's AutoValue_NetworkConnectionInfo, named by clearcut.NetworkInfoEncoder.
package clearcut;

public abstract class NetworkInfoImpl implements NetworkInfo {
    public NetworkType networkType;
    public Object mobileSubtype;
}
