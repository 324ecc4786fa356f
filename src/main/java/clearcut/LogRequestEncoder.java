/*
 * Writes a log request as a single logRequest field holding the logRequests value of
 * LogRequestImpl; the value is handed to the context as is, so how it is encoded is left to the
 * context.
 */
package clearcut;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class LogRequestEncoder implements ValueEncoder {
  public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
  public static final FieldKey logRequestKey = FieldKey.of("logRequest");

  @Override
  public final void encode(
      Object value,
      Object out) throws IOException {
    LogRequest logRequest = (LogRequest) value;
    EncoderContext context = (EncoderContext) out;
    context.add(
        logRequestKey,
        ((LogRequestImpl) logRequest).logRequests
    );
  }
}
