/*
 * Writes network info as two fields, networkType then mobileSubtype, read from the NetworkInfoImpl
 * fields of the same names.
 */
package clearcut;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class NetworkInfoEncoder implements ValueEncoder {
  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
  public static final FieldKey networkTypeKey = FieldKey.of("networkType");
  public static final FieldKey mobileSubtypeKey = FieldKey.of("mobileSubtype");

  @Override
  public final void encode(
      Object value,
      Object out) throws IOException {
    NetworkInfo networkInfo = (NetworkInfo) value;
    EncoderContext networkEncoder = (EncoderContext) out;

    // The cast ties this encoder to NetworkInfoImpl; any other NetworkInfo implementation throws
    // ClassCastException before anything is written.
    NetworkInfoImpl networkInfoImpl = (NetworkInfoImpl) networkInfo;
    NetworkType networkType = networkInfoImpl.networkType;

    networkEncoder.add(
        networkTypeKey,
        networkType
    );

    networkEncoder.add(
        mobileSubtypeKey,
        networkInfoImpl.mobileSubtype
    );
  }
}
