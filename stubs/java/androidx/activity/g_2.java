// Declaration only: ComponentActivity's back-invoker LifecycleEventObserver lambda,  kind 5.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Throws here; the library observer handles events instead.
 */
public class g_2 implements LifecycleEventObserver {
    public g_2(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) { throw new UnsupportedOperationException(); }
}
