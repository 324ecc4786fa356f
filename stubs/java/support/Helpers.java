// Declaration only: emoji2's DefaultEmojiCompatConfig.create, merged by R8 into a static helper class, named by
// library code in KeyedRunnable kind 7.
package support;

import android.content.Context;

import config.EmojiConfig;

public abstract class Helpers {
    /**
     * Throws here; emoji2's create returns a config or null.
     */
    public static EmojiConfig createEmojiConfig(Context context) { throw new UnsupportedOperationException(); }
}
