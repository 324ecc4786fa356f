// Declaration only: media3's WifiLockManager.WifiLockManagerInternal, named by library code in
// app.player.internal.ConditionVariable.
package network;

import android.content.Context;

public final class WifiLockHelper {
    public WifiLockHelper(Context applicationContext) {
    }
}
