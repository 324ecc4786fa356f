package loader;

import android.content.res.AssetManager;

// Declaration only: Glide's AssetUriLoader (R8-merged), named by library code merged into AdapterHost.
public class AssetUriLoader implements ModelLoader {
    public AssetUriLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
    }
}
