package json;

import java.util.Map;

// Declaration only: firebase-encoders-json's JsonDataEncoderBuilder state, named by library code merged into EventAdapter.
public abstract class Config {
    public Map encoders;
    public Map valueEncoders;
    public Object defaultEncoder;
    public boolean ignoreNulls;
}
