package support;

// Declaration only: media3's RendererCapabilities.create (not fragment code), named by library code merged into TaggedDelegate.
public abstract class FragmentTransactions {
    public static int combine(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        throw new UnsupportedOperationException();
    }
}
