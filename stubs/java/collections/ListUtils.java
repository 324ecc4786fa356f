// Declaration only: kotlin's CollectionsKt.first(List), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 8).
package collections;

import java.util.List;

public abstract class ListUtils {
    /**
     * Always throws, unlike Kotlin, which returns the first element or throws on empty.
     */
    public static Object first(List list) { throw new UnsupportedOperationException(); }
}
