package util;

// Declaration only: media3's Util (SDK_INT), named by library code merged into TaggedDelegate.
public abstract class Device {
    /**
     * 0 unless set; media3's is Build.VERSION.SDK_INT.
     */
    public static int SDK_INT;
}
