// Declaration only: media3's AudioManagerCompat.getAudioManager, named by library code in RunnableTask kind 2.
package audio;

import android.content.Context;
import android.media.AudioManager;

public abstract class AudioServices {
    /**
     * Always throws, unlike media3, which returns the context's AudioManager.
     */
    public static AudioManager audioManager(Context context) { throw new UnsupportedOperationException(); }
}
