/*
 * Runs app startup components: discoverAndInitialize finds Initializer classes named in a metadata
 * bundle, and initializeComponent creates each one after its dependencies, depth first. Results
 * are cached in mInitialized on the process-wide instance, so a component created successfully is
 * not created again however many others depend on it. A per-run set of components in progress
 * detects dependency cycles.
 */
package startup;

import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
  public static volatile AppInitializer sInstance;
  public static final Object sLock = new Object();

  // Maps each initialized component class to the result of its create(Context).
  public final HashMap mInitialized;
  public final Context mContext;
  public final HashSet mDiscovered;

  public AppInitializer(Context context) {
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet();
    mInitialized = new HashMap();
  }

  /**
   * Gets a singleton instance of the AppInitializer.
   */
  public static AppInitializer getInstance(Context context) {
    // Double-checked locking on the volatile field; the context passed after the first call is
    // ignored.
    if (sInstance == null) {
      synchronized (sLock) {
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  public void discoverAndInitialize(Bundle metadata) {
    String startup = mContext.getString(androidx.startup.R.string.androidx_startup);
    if (metadata != null) {
      try {
        HashSet initializing = new HashSet();

        HashSet discovered = mDiscovered;

        for (Iterator iterator = metadata.keySet().iterator(); iterator.hasNext(); ) {
          final String key = (String) iterator.next();

          // Only discover those components which are of `androidx.startup`.
          if (startup.equals(metadata.getString(key, null))) {
            // A listed class that cannot be loaded ends the whole discovery with a
            // StartupException; a loaded class that is not an Initializer is skipped without
            // notice.
            Class clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              discovered.add(clazz);
            }
          }
        }

        // mDiscovered is kept across calls, so a later call also walks components found earlier;
        // those come back from the cache instead of being created again.
        for (Iterator iterator2 = discovered.iterator(); iterator2.hasNext(); ) {
          Class component = (Class) iterator2.next();
          initializeComponent(component, initializing);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  public Object initializeComponent(Class component,
                                    HashSet initializing) {
    boolean enableTracing = androidx.tracing.Trace.isEnabled();
    try {
      if (enableTracing) {
        androidx.tracing.Trace.beginSection(component.getSimpleName());
      }
      // A component that is still being initialized means a dependency cycle.
      if (initializing.contains(component)) {
        throw new IllegalStateException(
          "Cannot initialize "
            + component.getName()
            + ". Cycle detected.");
      }

      Object result = null;
      HashMap initialized = mInitialized;
      // containsKey rather than a null check, so a component whose create returned null still
      // counts as initialized.
      if (!initialized.containsKey(component)) {
        // This is added here for detecting circular dependencies.
        initializing.add(component);
        try {
          Initializer instance = (Initializer) component.getDeclaredConstructor().newInstance();

          List dependencies = instance.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class dependency : (List<Class>) dependencies) {
              if (!initialized.containsKey(dependency)) {
                // Recursion shares one initializing set: with A depending on B and B on A, A is
                // still in the set when B asks for it, and the cycle error reaches the caller as a
                // StartupException.
                initializeComponent(dependency, initializing);
              }
            }
          }

          result = instance.create(mContext);
          // The component leaves the in-progress set only after create returns, and its result is
          // then cached for later lookups.
          initializing.remove(component);
          initialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = initialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
