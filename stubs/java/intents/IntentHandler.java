// Declaration only: a Firebase Messaging / Play services intent handler, named by library code merged into app.download.task.TaskRunnable kind 12.
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
