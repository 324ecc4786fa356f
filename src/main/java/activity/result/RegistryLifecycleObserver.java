package activity.result;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.fragment.app.H_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import com.google.android.gms.internal.measurement.K1_2;

// Osserva il ciclo di vita dell'Activity
// e registra il callback quando pronta a ricevere risultati.
public final class RegistryLifecycleObserver implements q_2 {
    public final j_2 registry;
    public final String key;
    public final ResultCallback callback;
    public final H_2 contract;

    public RegistryLifecycleObserver(j_2 registry,
                                     String key,
                                     ResultCallback callback,
                                     H_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    /**
     * On start, the callback is registered under key, and then any result waiting for that key is
     * delivered. On stop, only the registration is removed. On destroy, registry.f(key) runs.
     */
    @Override
    public void a(s_2 owner, m_2 event) {

        // Gestione quando l'activity viene avviata
        if (m_2.ON_START == event) {
            registry.e.put(
                    key,
                    new CallbackEntry(
                            contract,
                            callback
                    )
            );

            // Se ci sono risultati pendenti, li consegna subito
            if (registry.f.containsKey(key)) {
                // The entry is removed before the callback runs, so each stored result is
                // delivered once.
                Object result = registry.f.get(key);
                registry.f.remove(key);
                callback.onResult(result);
            }

            // Bundle ancora non consumato
            Bundle pending = registry.g;
            // Results from the bundle are converted through the contract using the stored data and
            // result code. Entries in f are passed on unchanged.
            ActivityResult ar = (ActivityResult) K1_2.l(key, pending);

            if (ar != null) {
                pending.remove(key);
                callback.onResult(
                        contract.u(ar.data, ar.resultCode)
                );
            }

        } else if (m_2.ON_STOP == event) {
            registry.e.remove(key);

        } else if (m_2.ON_DESTROY == event) {
            registry.f(key);
        }
    }
}
