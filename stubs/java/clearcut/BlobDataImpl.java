// Declaration only: datatransport-cct's AutoValue_ExperimentIds, named by clearcut.BlobEncoder.
package clearcut;

public abstract class BlobDataImpl implements BlobData {
    public byte[] clearBlob;
    public byte[] encryptedBlob;
}
