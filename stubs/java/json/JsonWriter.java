/*
 * Ignores constructor arguments, leaving writer null, unlike the library.
 */
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

// Declaration only: firebase-encoders-json's JsonValueObjectEncoderContext, named by library code merged into EventAdapter.
public class JsonWriter {
    public android.util.JsonWriter writer;

    public JsonWriter(Writer out, Map encoders, Map valueEncoders, Object defaultEncoder, boolean ignoreNulls) {
    }

    public JsonWriter add(Object value) throws IOException {
        throw new UnsupportedOperationException();
    }

    public void finish() throws IOException {
        throw new UnsupportedOperationException();
    }
}
