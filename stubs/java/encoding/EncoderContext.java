// Declaration only: firebase-encoders' ObjectEncoderContext, named by datatransport-cct's encoders in clearcut/*.
package encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldKey key, Object value) throws IOException;
}
