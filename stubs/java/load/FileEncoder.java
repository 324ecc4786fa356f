package load;

import java.io.File;

// Declaration only: Glide's Encoder (StreamEncoder), named by library code merged into TaggedDelegate.
public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
