package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Declaration only: kotlinx.coroutines' Flow (suspend collect), named by library code merged into AdapterHost.
public interface Flow {
    Object collect(FlowCollector collector, Continuation<? super Unit> continuation);
}
