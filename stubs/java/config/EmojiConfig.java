// Declaration only: emoji2's EmojiCompat.Config (its metadata loader), named by library code in KeyedRunnable kind 7.
package config;

public abstract class EmojiConfig {
    public Object loader;
}
