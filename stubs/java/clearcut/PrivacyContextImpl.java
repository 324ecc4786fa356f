// Declaration only: datatransport-cct's AutoValue_ComplianceData, named by clearcut.PrivacyContextEncoder.
package clearcut;

public abstract class PrivacyContextImpl implements PrivacyContext {
    public PrequestDataImpl privacyContext;
}
