package app.events;

import android.os.Bundle;

/**
 * Interface to respond with Bundle.
 */
public interface BundleCallback {

    /**
     * @param bundle The data bundle.
     */
    void onResult(Bundle bundle);
}
