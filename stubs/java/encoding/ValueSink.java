// Declaration only: kotlinx-serialization's Encoder, named by library code in app.serialization.errors.FieldCodec.
package encoding;

public interface ValueSink {
}
