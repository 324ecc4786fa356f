// Declaration only: Firebase Crashlytics' KeysMap, named by library code in RunnableTask kind 20.
package keys;

import java.util.Map;

public abstract class KeyValueStore {
    public abstract Map snapshot();
}
