/*
 * Ties one registry key to an owner's lifecycle. On ON_START it puts a CallbackEntry for the key
 * into registry.e, then hands the callback any value waiting in registry.f and any ActivityResult
 * stored in the registry.g Bundle. ON_STOP removes the entry from registry.e, and ON_DESTROY calls
 * registry.f(key).
 */
package activity.result;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Osserva il ciclo di vita dell'Activity
// e registra il callback quando pronta a ricevere risultati.
public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final j_2 registry;
    public final String key;
    public final ResultCallback callback;
    public final ActivityResultContract contract;

    public RegistryLifecycleObserver(j_2 registry,
                                     String key,
                                     ResultCallback callback,
                                     ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {

        // Gestione quando l'activity viene avviata
        if (Lifecycle.Event.ON_START == event) {
            registry.e.put(
                    key,
                    new CallbackEntry(
                            contract,
                            callback
                    )
            );

            // Se ci sono risultati pendenti, li consegna subito
            if (registry.f.containsKey(key)) {
                Object result = registry.f.get(key);
                // The value is removed before the callback runs, so a later ON_START does not
                // deliver it again. containsKey decides, not a null check, so a stored null is
                // still passed on.
                registry.f.remove(key);
                callback.onResult(result);
            }

            // Bundle ancora non consumato
            Bundle pending = registry.g;
            // getParcelable returns null when the key is absent, and then nothing is parsed.
            // Otherwise the entry is removed first, and the raw code and Intent go through the
            // contract's parseResult before reaching the callback.
            ActivityResult ar = BundleCompat.getParcelable(pending, key, ActivityResult.class);

            if (ar != null) {
                pending.remove(key);
                callback.onResult(
                        contract.parseResult(ar.resultCode, ar.data)
                );
            }

        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.e.remove(key);

        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.f(key);
        }
    }
}
