package loader;

import android.content.res.Resources;

// Declaration only: Glide's ResourceLoader, named by library code merged into TaggedDelegate.
public class ResourceLoader implements DataLoader {
    public ResourceLoader(Resources resources, UriTranslator uriLoader) {
    }
}
