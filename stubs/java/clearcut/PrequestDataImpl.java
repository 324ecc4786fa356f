// Declaration only: datatransport-cct's AutoValue_ExternalPrivacyContext, named by clearcut encoders.
package clearcut;

public abstract class PrequestDataImpl implements PrequestData {
    public OriginProductIdDataImpl prequest;
}
