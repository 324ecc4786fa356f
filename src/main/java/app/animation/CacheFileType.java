/*
 * Lists the three cache file kinds, each with the filename extension that toString returns.
 */
package app.animation;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
