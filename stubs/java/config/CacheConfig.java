package config;

// Declaration only: Lottie's network fetcher configuration (kind-0 TaggedDelegate argument), named by library code merged into TaggedDelegate.
public abstract class CacheConfig {
}
