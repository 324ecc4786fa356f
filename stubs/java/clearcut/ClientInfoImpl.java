// Declaration only: datatransport-cct's AutoValue_ClientInfo, named by clearcut.ClientInfoEncoder.
package clearcut;

public abstract class ClientInfoImpl implements ClientInfo {
    public Object androidClientInfo;
}
