package clipdata;

import android.content.ClipDescription;
import android.net.Uri;

// Declaration only: androidx.core's InputContentInfoCompat base implementation (R8-merged), named by library code merged into TaggedDelegate.
public class UriRecord {
    public UriRecord(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }
}
