/*
 * Writes prequest data as one prequest field whose value is the nested OriginProductIdDataImpl, so
 * that record is encoded by whatever encoder the context uses for its type.
 */
package clearcut;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class PrequestEncoder implements ValueEncoder {
  public static final PrequestEncoder INSTANCE = new PrequestEncoder();
  public static final FieldKey prequestKey = FieldKey.of("prequest");

  @Override
  public final void encode(
      Object value,
      Object out) throws IOException {
    PrequestData prequestData = (PrequestData) value;
    EncoderContext prequestEncoder = (EncoderContext) out;

    PrequestDataImpl prequestDataImpl = (PrequestDataImpl) prequestData;
    OriginProductIdDataImpl prequest = prequestDataImpl.prequest;

    prequestEncoder.add(
        prequestKey,
        prequest
    );
  }
}
