package activity.result;

import androidx.activity.result.contract.ActivityResultContract;

// Contiene tutto ciò che serve per ricevere un risultato
// tipicamente un callback + il contratto associato.
public final class CallbackEntry {
    public final ResultCallback callback;

    @SuppressWarnings("rawtypes")
    public final ActivityResultContract contract;

    /**
     * The contract comes first and the callback second, the opposite of the field order.
     */
    public CallbackEntry(@SuppressWarnings("rawtypes") ActivityResultContract contract, ResultCallback callback) {
        this.callback = callback;
        this.contract = contract;
    }
}
