package collectors;

import flow.ValueCollector;

// Declaration only: a kotlinx.coroutines transforming FlowCollector, named by library code merged into ResultContract.
public class WrappingCollector implements ValueCollector {
    public WrappingCollector(int kind, ValueCollector downstream) {
    }
}
