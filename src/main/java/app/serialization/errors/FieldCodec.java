/*
 * Contract that pairs a Descriptor with writing an element to a ValueSink and reading one back
 * from a ReadContext.
 */
package app.serialization.errors;

import encoding.ValueSink;
import common.ReadContext;
import descriptors.Descriptor;

public interface FieldCodec {

    Descriptor getDescriptor();

    void write(ValueSink values, Object element);

    Object read(ReadContext context);
}
