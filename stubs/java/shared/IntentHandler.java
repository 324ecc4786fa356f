// Declaration only: Firebase Messaging's EnhancedIntentService (processIntent), named by library code in
// KeyedRunnable kind 8.
package shared;

import android.content.Intent;

public abstract class IntentHandler {
    public abstract void handle(Intent intent);
}
