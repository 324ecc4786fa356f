package compat;

import android.net.Uri;
import android.os.Bundle;

// Declaration only: androidx.core's ContentInfoCompat.BuilderCompat, named by library code merged into TaggedDelegate.
public interface ContentInfoBuilder {
    ContentInfoHolder build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
