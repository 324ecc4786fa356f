// Declaration only: the MetadataRepoLoaderCallback of emoji2's EmojiCompatInitializer.BackgroundDefaultLoader,
// named by library code in KeyedRunnable kind 7.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadCallback;
import shared.EmojiMetadata;

public final class i_2 extends LoadCallback {
    public i_2(LoadCallback loaderCallback, ThreadPoolExecutor executor) {
    }

    @Override
    public void onLoaded(EmojiMetadata metadataRepo) { throw new UnsupportedOperationException(); }

    @Override
    public void onFailed(Throwable throwable) { throw new UnsupportedOperationException(); }
}
