/*
 * Launches through a j_2 registry under a string key, and unregister passes the key to registry.f.
 * launch looks the key up in registry.b, adds it to registry.d, and then calls registry.b with the
 * number it found, the contract and the input. The kind chosen at construction selects a switch
 * branch, but both branches run the same steps.
 */
package activity.result;

import androidx.activity.j_2;
import androidx.activity.result.contract.ActivityResultContract;

public final class RegistryLauncher extends ActivityResultLauncher {

    public final j_2 registry;
    public final String key;

    @SuppressWarnings("rawtypes")
    public final ActivityResultContract contract;

    public final int kind;

    @SuppressWarnings("rawtypes")
    public RegistryLauncher(j_2 registry,
                            String key,
                            ActivityResultContract contract,
                            int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void launch(Object input) {

        switch (kind) {
            case 0:
                j_2 regA = registry;

                Object key = regA.b.get(this.key);
                ActivityResultContract contractA = contract;

                // A key with no entry in registry.b throws here, before anything is added to
                // registry.d, so a launch that was never registered leaves nothing behind.
                if (key == null) {
                    throw new IllegalStateException(
                            "Attempting to launch an unregistered ActivityResultLauncher with contract " +
                                    contractA + " and input " + input + ". You must ensure the " +
                                    "ActivityResultLauncher is registered before calling launch()."
                    );
                }

                int requestCode = ((Number) key).intValue();

                // The key is in registry.d while the call runs. If the call throws, the key is
                // taken back out and the same exception is rethrown, so a failed launch does not
                // leave it in registry.d.
                regA.d.add(this.key);

                try {
                    regA.b(requestCode, contractA, input);
                } catch (Exception exception) {
                    regA.d.remove(this.key);
                    throw exception;
                }
                break;

            // Every kind other than 0 lands here, and the steps match case 0 exactly.
            default:
                j_2 regB = registry;

                Object keyB = regB.b.get(this.key);
                ActivityResultContract contractB = contract;

                if (keyB == null) {
                    throw new IllegalStateException(
                            "Attempting to launch an unregistered ActivityResultLauncher with contract " +
                                    contractB + " and input " + input + ". You must ensure the " +
                                    "ActivityResultLauncher is registered before calling launch()."
                    );
                }

                int requestCodeB = ((Number) keyB).intValue();

                regB.d.add(this.key);

                try {
                    regB.b(requestCodeB, contractB, input);
                } catch (Exception exception) {
                    regB.d.remove(this.key);
                    throw exception;
                }
                break;
        }
    }

    // Rimuove la registrazione e qualsiasi callback associato.
    public void unregister() {
        registry.f(key);
    }
}
