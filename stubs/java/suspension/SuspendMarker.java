package suspension;

// Declaration only: kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker, named by library code merged into ResultContract.
public abstract class SuspendMarker {
    /**
     * Null here; kotlin's COROUTINE_SUSPENDED is a non-null singleton.
     */
    public static Object COROUTINE_SUSPENDED;
}
