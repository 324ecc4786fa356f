// Declaration only: firebase-encoders' ObjectEncoder, named by datatransport-cct's encoders in clearcut/*.
package encoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object out) throws IOException;
}
