package graphics;

// Declaration only: androidx.core's Insets.NONE, named by library code merged into EventAdapter.
public abstract class InsetValues {
    /**
     * Null in this stub, unlike androidx.core, where Insets.NONE is an all-zero Insets.
     */
    public static Object NONE;
}
