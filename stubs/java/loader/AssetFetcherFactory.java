package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

// Declaration only: Glide's AssetUriLoader.AssetFetcherFactory, named by library code merged into AdapterHost.
public interface AssetFetcherFactory {
    DataFetcher<?> buildFetcher(AssetManager assetManager, String assetPath);
}
