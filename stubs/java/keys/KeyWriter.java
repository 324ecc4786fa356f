// Declaration only: Firebase Crashlytics' MetaDataStore (writeKeyData), named by library code in
// RunnableTask kind 20.
package keys;

import java.util.Map;

public abstract class KeyWriter {
    public abstract void write(String sessionId, Map keys, boolean isInternal);
}
