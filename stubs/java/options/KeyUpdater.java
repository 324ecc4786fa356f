// Declaration only: Glide's Option.CacheKeyUpdater, named by library code merged into app.components.FlagSource.
package options;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
