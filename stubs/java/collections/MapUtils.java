// Declaration only: kotlin's MapsKt.toMutableMap, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 8).
package collections;

import java.util.Map;

public abstract class MapUtils {
    /**
     * Always throws, unlike Kotlin, which returns a new mutable copy of the map.
     */
    public static Map toMutableMap(Map map) { throw new UnsupportedOperationException(); }
}
