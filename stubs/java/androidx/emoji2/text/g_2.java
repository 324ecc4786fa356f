// Declaration only: emoji2's EmojiCompat.MetadataRepoLoader (b = load), named by library code in
// KeyedRunnable kind 7.
package androidx.emoji2.text;

import loading.LoadCallback;

public interface g_2 {
    void b(LoadCallback loaderCallback);
}
