package collectors;

import flow.FlowCollector;

import kotlin.coroutines.CoroutineContext;

// Declaration only: kotlinx.coroutines' internal SafeCollector, named by library code merged into AdapterHost.
public class SafeCollector implements FlowCollector {
    public SafeCollector(FlowCollector collector, CoroutineContext collectContext) {
    }

    public void releaseIntercepted() {
        throw new UnsupportedOperationException();
    }
}
