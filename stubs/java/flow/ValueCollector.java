package flow;

// Declaration only: kotlinx.coroutines' FlowCollector, named by library code merged into ResultContract.
public interface ValueCollector {
}
