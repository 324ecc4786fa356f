package provider;

// Declaration only: Lottie's LottieNetworkCacheProvider holder (its context), named by library code merged into AdapterHost.
public abstract class NetworkCacheProvider {
    public Object context;
}
