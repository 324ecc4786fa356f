package fontprovider;

import android.database.Cursor;
import android.net.Uri;

// Declaration only: androidx.core's FontProvider.ContentQueryWrapper, named by library code merged into AdapterHost.
public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
