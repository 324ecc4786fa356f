// Declaration only: kotlinx-serialization's SerialDescriptor, named by library code in app.serialization.errors.FieldCodec.
package descriptors;

public interface Descriptor {
}
