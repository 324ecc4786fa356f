// Declaration only: media3's AudioManagerCompat (private static audioManager), named by library code merged into app.download.task.TaskRunnable kind 11.
package audio;

import android.media.AudioManager;

public abstract class AudioManagerHolder {
    public static AudioManager audioManager;
}
