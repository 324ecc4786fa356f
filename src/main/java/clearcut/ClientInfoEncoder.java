/*
 * Writes client info as two fields: a client type that is always ANDROID_FIREBASE whatever the
 * input holds, and the androidClientInfo object taken from ClientInfoImpl.
 */
package clearcut;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder {
  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
  public static final FieldKey clientTypeKey = FieldKey.of("clientType");
  public static final FieldKey androidClientInfoKey = FieldKey.of("androidClientInfo");

  @Override
  public final void encode(
      Object value,
      Object out) throws IOException {
    ClientInfo clientInfo = (ClientInfo) value;
    EncoderContext context = (EncoderContext) out;

    ClientInfoImpl impl = (ClientInfoImpl) clientInfo;

    // Its only effect is a NullPointerException when value is null; the client type below is not
    // read from the object.
    impl.getClass();
    ClientType clientType = ClientType.ANDROID_FIREBASE;

    context.add(
        clientTypeKey,
        clientType
    );
    context.add(
        androidClientInfoKey,
        impl.androidClientInfo
    );
  }
}
