// Declaration only: emoji2's MetadataRepo, named by library code in RunnableTask kind 27.
package shared;

import android.graphics.Typeface;

public final class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, Object metadataList) {
    }
}
