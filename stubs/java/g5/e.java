package g5;

// Declaration only: firebase-encoders-json's JsonValueObjectEncoderContext, created by library code merged into ActionHandler.
public class e {
    public android.util.JsonWriter b;

    /**
     * Ignores every argument, so b stays null; the library context wraps the writer.
     */
    public e(java.io.Writer writer, java.util.Map objectEncoders, java.util.Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    }

    public e h(Object value) {
        throw new UnsupportedOperationException();
    }

    public void j() {
        throw new UnsupportedOperationException();
    }
}
