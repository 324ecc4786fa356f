package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

// Declaration only: androidx.core's InputContentInfoCompat API 25 implementation, named by library code merged into TaggedDelegate.
public class PlatformContentUri {
    public PlatformContentUri(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
