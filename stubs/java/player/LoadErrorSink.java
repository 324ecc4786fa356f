package player;

import java.io.IOException;
import java.util.Map;

// Declaration only: Play services measurement's upload result receiver, named by library code merged into TaggedDelegate.
public interface LoadErrorSink {
    void reportLoadError(String url, int code, IOException exception, byte[] body, Map headers);
}
