// Declaration only: androidx.core's TypefaceCompatUtil.mmap, named by library code in RunnableTask kind 27.
package graphics;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public abstract class FileMapper {
    /**
     * Throws in this stub; TypefaceCompatUtil.mmap returns the mapped file, or null when mapping
     * fails.
     */
    public static MappedByteBuffer map(Context context, Uri uri) { throw new UnsupportedOperationException(); }
}
