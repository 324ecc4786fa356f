// Declaration only: kotlinx-serialization's Decoder, named by library code in app.serialization.errors.FieldCodec.
package common;

public interface ReadContext {
}
