// Declaration only: an R8 static host with Fetch2 helpers (s = getFile, A = hasIntervalTimeElapsed), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 7).
package com.google.android.gms.internal.measurement;

import java.io.File;

public abstract class A1_2 {
    public static File s(String path) { throw new UnsupportedOperationException(); }

    public static boolean A(long startNanos, long stopNanos, long intervalMillis) { throw new UnsupportedOperationException(); }
}
