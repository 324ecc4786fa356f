package parse;

import android.content.Context;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

// Declaration only: Lottie's LottieCompositionFactory, named by library code merged into TaggedDelegate.
public abstract class CompositionParser {
    /**
     * Always throws, unlike Lottie's LottieCompositionFactory, which returns a result.
     */
    public static AlertDialogFragment fromZipStream(Context context, ZipInputStream inputStream, String cacheKey) {
        throw new UnsupportedOperationException();
    }

    public static AlertDialogFragment fromJsonStream(InputStream inputStream, String cacheKey) {
        throw new UnsupportedOperationException();
    }
}
