package tracking;

// Declaration only: a Play services measurement config flag, named by library code merged into AdapterHost.
public abstract class ConfigFlag {
}
