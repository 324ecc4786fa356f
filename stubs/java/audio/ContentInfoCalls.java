/*
 * Every helper throws here; androidx.core's helpers build and configure ContentInfo.Builder
 * instead.
 */
package audio;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

// Declaration only: androidx.core's ContentInfoCompat API 31 helper, named by library code merged into TaggedDelegate.
public abstract class ContentInfoCalls {
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        throw new UnsupportedOperationException();
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        throw new UnsupportedOperationException();
    }

    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        throw new UnsupportedOperationException();
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        throw new UnsupportedOperationException();
    }
}
