// Declaration only: androidx.core's ActivityRecreator.LifecycleCheckCallbacks, named by library code in
// RunnableTask kind 5.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The constructor drops the activity and every callback throws, unlike androidx, whose callbacks
 * track that activity's lifecycle.
 */
public final class RestartCallbacks implements Application.ActivityLifecycleCallbacks {
    public RestartCallbacks(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { throw new UnsupportedOperationException(); }

    @Override
    public void onActivityStarted(Activity activity) { throw new UnsupportedOperationException(); }

    @Override
    public void onActivityResumed(Activity activity) { throw new UnsupportedOperationException(); }

    @Override
    public void onActivityPaused(Activity activity) { throw new UnsupportedOperationException(); }

    @Override
    public void onActivityStopped(Activity activity) { throw new UnsupportedOperationException(); }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { throw new UnsupportedOperationException(); }

    @Override
    public void onActivityDestroyed(Activity activity) { throw new UnsupportedOperationException(); }
}
