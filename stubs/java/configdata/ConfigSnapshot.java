// Declaration only: Firebase Remote Config's ConfigContainer (personalizationMetadata, configs), named by
// library code in KeyedRunnable's default kind.
package configdata;

import org.json.JSONObject;

public abstract class ConfigSnapshot {
    public JSONObject personalizationMetadata;
    public JSONObject values;
}
