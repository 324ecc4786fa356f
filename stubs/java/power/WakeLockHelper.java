// Declaration only: media3's WakeLockManager.WakeLockManagerInternal, named by library code in
// app.player.internal.ConditionVariable.
package power;

import android.content.Context;

public final class WakeLockHelper {
    public WakeLockHelper(Context applicationContext) {
    }
}
