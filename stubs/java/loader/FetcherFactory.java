package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

// Declaration only: Glide's UriLoader.LocalUriFetcherFactory, named by library code merged into TaggedDelegate.
public interface FetcherFactory {
    DataFetcher createFetcher(Uri uri);
}
