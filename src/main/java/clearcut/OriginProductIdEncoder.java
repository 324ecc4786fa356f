/*
 * Writes an origin product id record as one field, originAssociatedProductId, holding the boxed
 * Integer from OriginProductIdDataImpl.
 */
package clearcut;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class OriginProductIdEncoder implements ValueEncoder {
  public static final OriginProductIdEncoder INSTANCE = new OriginProductIdEncoder();
  public static final FieldKey originAssociatedProductIdKey =
      FieldKey.of("originAssociatedProductId");

  @Override
  public final void encode(
      Object value,
      Object out
  ) throws IOException {
    OriginProductIdData originProductIdData = (OriginProductIdData) value;
    EncoderContext originProductIdEncoder = (EncoderContext) out;

    OriginProductIdDataImpl impl = (OriginProductIdDataImpl) originProductIdData;
    // Kept as an Integer rather than unboxed, so a null id reaches the context without a
    // NullPointerException here.
    Integer integer = impl.originAssociatedProductId;

    originProductIdEncoder.add(
        originAssociatedProductIdKey,
        integer
    );
  }
}
