// Declaration only: androidx.activity's ActivityResultLauncher, named by the decompiled copy activity.result.RegistryLauncher.
package activity.result;

public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);

    public abstract void unregister();
}
