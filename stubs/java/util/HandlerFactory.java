// Declaration only: media3's Clock (createHandler), named by library code in app.player.internal.ConditionVariable.
package util;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {
    TaskHandler createHandler(Looper looper, Handler.Callback callback);
}
