// Declaration only: kotlin's CollectionsKt.collectionSizeOrDefault, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 8).
package collections;

public abstract class IterableUtils {
    /**
     * Always throws, unlike Kotlin, which gives a collection's size or the default.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) { throw new UnsupportedOperationException(); }
}
