// Declaration only: datatransport-cct's AutoValue_ExternalPRequestContext, named by clearcut encoders.
package clearcut;

public abstract class OriginProductIdDataImpl implements OriginProductIdData {
    public Integer originAssociatedProductId;
}
