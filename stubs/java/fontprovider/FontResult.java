// (package fontprovider, since a package "fonts" would hide android-all's fonts/ from Robolectric)
// Declaration only: androidx.core's FontsContractCompat.FontInfo (resultCode, uri), named by library code in
// RunnableTask kind 27.
package fontprovider;

import android.net.Uri;

public abstract class FontResult {
    public int resultCode;
    public Uri uri;
}
