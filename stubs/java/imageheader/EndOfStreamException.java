package imageheader;

import java.io.IOException;

// Declaration only: Glide's DefaultImageHeaderParser.Reader.EndOfFileException, named by library code merged into TaggedDelegate.
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
    }
}
