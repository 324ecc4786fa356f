/*
 * Writes a privacy context as two fields: privacyContext holding the nested PrequestDataImpl, and
 * productIdOrigin, a fixed value not read from the input.
 */
package clearcut;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class PrivacyContextEncoder implements ValueEncoder {
  public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
  public static final FieldKey privacyContextKey = FieldKey.of("privacyContext");
  public static final FieldKey productIdOriginKey = FieldKey.of("productIdOrigin");

  @Override
  public final void encode(
      Object value, Object out) throws IOException {
    PrivacyContext privacyContext = (PrivacyContext) value;
    EncoderContext context = (EncoderContext) out;

    PrequestDataImpl prequestData = ((PrivacyContextImpl) privacyContext).privacyContext;

    context.add(
        privacyContextKey,
        prequestData
    );

    // Every encoded privacy context gets EVENT_OVERRIDE here, written after the nested record.
    ProductIdOrigin origin = ProductIdOrigin.EVENT_OVERRIDE;

    context.add(
        productIdOriginKey,
        origin
    );
  }
}
