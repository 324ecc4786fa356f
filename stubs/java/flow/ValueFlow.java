package flow;

import continuation.Resumable;

// Declaration only: kotlinx.coroutines' Flow.collect, named by library code merged into ResultContract.
public interface ValueFlow {
    Object emitValue(ValueCollector collector, Resumable continuation);
}
