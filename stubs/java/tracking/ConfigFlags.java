package tracking;

// Declaration only: Play services measurement's config flag table, named by library code merged into AdapterHost.
public abstract class ConfigFlags {
    public static ConfigFlag campaignInfoMaxAge;
}
