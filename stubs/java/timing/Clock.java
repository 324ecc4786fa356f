package timing;

import continuation.Resumable;
import flow.ValueCollector;

// Declaration only: the upstream kotlinx.coroutines Flow of a flow operator, named by library code merged into ResultContract.
// Also an R8-merged holder: TaggedDelegate's Crashlytics branch reads controller (CrashlyticsController).
public abstract class Clock {
    public Object controller;

    public abstract Object collect(ValueCollector collector, Resumable continuation);
}
