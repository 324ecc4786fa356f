package imageheader;

import java.io.IOException;

// Declaration only: Glide's DefaultImageHeaderParser.Reader, named by library code merged into TaggedDelegate.
public interface ByteReader {
    short readUInt8() throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;

    int readUInt16() throws IOException;

    long skipBytes(long count) throws IOException;
}
