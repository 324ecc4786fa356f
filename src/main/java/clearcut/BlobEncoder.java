/*
 * Writes a blob record into an encoder context as two named fields, clearBlob then encryptedBlob,
 * taken from the BlobDataImpl fields of the same names; INSTANCE is a shared encoder with no state
 * of its own.
 */
package clearcut;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class BlobEncoder implements ValueEncoder {
  public static final BlobEncoder INSTANCE = new BlobEncoder();
  public static final FieldKey clearBlobKey = FieldKey.of("clearBlob");
  public static final FieldKey encryptedBlobKey = FieldKey.of("encryptedBlob");

  @Override
  public final void encode(
      Object value, Object encoder) throws IOException {
    BlobData blobData = (BlobData) value;
    EncoderContext blobEncoder = (EncoderContext) encoder;

    // Any BlobData that is not a BlobDataImpl fails here with a ClassCastException, before any
    // field is written.
    BlobDataImpl impl = (BlobDataImpl) blobData;
    byte[] bytes = impl.clearBlob;

    blobEncoder.add(
        clearBlobKey,
       bytes
    );

    blobEncoder.add(
        encryptedBlobKey,
        impl.encryptedBlob
    );
  }
}
