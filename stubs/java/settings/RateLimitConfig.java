package settings;

// Declaration only: Crashlytics' Settings (on-demand upload rate limits), named by code merged into ResultContract, TaggedDelegate and TransportReportSender.
public abstract class RateLimitConfig {
    public double capacity;
    public int intervalSeconds;
    public double refillRate;
}
