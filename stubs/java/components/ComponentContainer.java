package components;

import android.content.Context;

import java.util.HashMap;

import remoteconfig.RemoteConfigComponent;

/**
 * Stand-in for FirebaseApp (Firebase is not served here): the default app instance, created when
 * the application starts, that hands out the components the app asks for. Only Remote Config is
 * registered, since it is the only component the app reads.
 */
public final class ComponentContainer {
    private static ComponentContainer instance;

    public final Context context;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private ComponentContainer(Context context) {
        this.context = context;
        components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ComponentContainer(context.getApplicationContext());
        }
    }

    public static synchronized ComponentContainer getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default ComponentContainer is not initialized in this process.");
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
