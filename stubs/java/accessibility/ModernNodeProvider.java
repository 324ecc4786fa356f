package accessibility;

// Declaration only: androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26, named by library code merged into ResultContract.
public class ModernNodeProvider {
    public ModernNodeProvider(app.compat.ResultContract compat) {
    }
}
