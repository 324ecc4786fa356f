package compat;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Process-wide compat settings, applied before the first screen is created.
 */
public final class CompatSetup {
    /**
     * The class holds only static members and is never instantiated.
     */
    private CompatSetup() {}

    // Lets layouts use vector drawables through the compat loaders on every API level.
    public static void apply() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
