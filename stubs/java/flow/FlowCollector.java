package flow;

// Declaration only: kotlinx.coroutines' FlowCollector, named by library code merged into AdapterHost.
public interface FlowCollector {
}
