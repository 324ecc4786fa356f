// Declaration only: emoji2's EmojiCompat.MetadataRepoLoaderCallback, named by library code in RunnableTask
// kind 27 and KeyedRunnable kind 7.
package loading;

import shared.EmojiMetadata;

public abstract class LoadCallback {
    public abstract void onLoaded(EmojiMetadata metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
