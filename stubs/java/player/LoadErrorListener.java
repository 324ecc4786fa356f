package player;

import java.io.IOException;
import java.util.Map;

// Declaration only: Play services measurement's network upload callback, named by library code merged into TaggedDelegate.
public interface LoadErrorListener {
    void onRequestFailed(String url, int code, IOException exception, byte[] body, Map headers);
}
