package http;

import loader.ModelLoader;
import loader.ModelLoaderFactory;

// Declaration only: Glide's UrlUriLoader, named by library code merged into AdapterHost (its argument is a tag-12 AdapterHost).
public class UrlLoader implements ModelLoader {
    public UrlLoader(ModelLoaderFactory urlLoader) {
    }
}
