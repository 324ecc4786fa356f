package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import settings.ConfigSettingsBuilder;

/**
 * Stand-in for FirebaseRemoteConfig (Firebase is not served here). It fetches its parameters over
 * HTTP from the URL in the system property "remote_config_url", which answers like Firebase's
 * fetch endpoint: {"entries": {"key": "value", ...}}. Fetched values win over the defaults read
 * from an XML resource in Firebase's defaultsMap format.
 */
public final class RemoteConfig {
    public static final String URL_PROPERTY = "remote_config_url";

    public final Executor executor = Executors.newSingleThreadExecutor();
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final HashMap<String, String> defaults = new HashMap<>();
    private final HashMap<String, String> fetched = new HashMap<>();
    private ConfigSettingsBuilder settings = new ConfigSettingsBuilder(0);
    private long lastFetchMillis;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    public synchronized void setConfigSettings(ConfigSettingsBuilder settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(int xmlResource) {
        defaults.clear();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResource)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText());
                    key = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Remote config defaults cannot be read", e);
        }
    }

    /**
     * Values fetched here are used by getString as soon as fetchNow stores them. Firebase Remote
     * Config instead keeps fetched values aside until activate() is called.
     */
    public FetchTask<Void> fetch() {
        return async.TaskRunner.submit(executor, () -> {
            fetchNow();
            return null;
        });
    }

    private void fetchNow() throws Exception {
        synchronized (this) {
            if (lastFetchMillis != 0 && System.currentTimeMillis() - lastFetchMillis < settings.minimumFetchInterval * 1000) {
                return;
            }
        }
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            throw new IOException("No remote config endpoint set in " + URL_PROPERTY);
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Remote config fetch failed: HTTP " + response.code());
            }
            JSONObject entries = new JSONObject(response.body().string()).optJSONObject("entries");
            synchronized (this) {
                fetched.clear();
                if (entries != null) {
                    for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        fetched.put(key, entries.getString(key));
                    }
                }
                lastFetchMillis = System.currentTimeMillis();
            }
        }
    }

    public synchronized String getString(String key) {
        String value = fetched.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
