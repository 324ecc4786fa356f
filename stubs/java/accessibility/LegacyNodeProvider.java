package accessibility;

// Declaration only: androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19, named by library code merged into ResultContract.
public class LegacyNodeProvider {
    public LegacyNodeProvider(app.compat.ResultContract compat) {
    }
}
