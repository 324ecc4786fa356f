// Declaration only: emoji2's MetadataListReader.read, named by library code in RunnableTask kind 27.
package parsing;

import java.nio.ByteBuffer;

public abstract class MetadataReader {
    public static Object read(ByteBuffer buffer) { throw new UnsupportedOperationException(); }
}
