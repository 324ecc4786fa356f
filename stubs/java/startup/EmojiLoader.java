// Declaration only: emoji2's EmojiCompatInitializer.BackgroundDefaultLoader, named by library code in
// KeyedRunnable kind 7.
package startup;

import android.content.Context;

public abstract class EmojiLoader {
    public Context context;
}
