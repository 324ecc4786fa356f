// Declaration only: androidx.core's ResourcesCompat.FontCallback, named by library code in MessageRunnable type 10.
package fontcompat;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);
}
