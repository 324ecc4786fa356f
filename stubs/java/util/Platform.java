// Declaration only: media3's Util.SDK_INT (read under two names), named by library code in
// app.player.internal.MessageRunnable and app.download.task.TaskRunnable.
package util;

public abstract class Platform {
    /**
     * Both 0 unless set; media3's is Build.VERSION.SDK_INT.
     */
    public static int sdkVersion;
    public static int sdkInt;
}
