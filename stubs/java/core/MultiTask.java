// Declaration only: a media3 ListenerSet.Event lambda (R8-merged by kind; video decoder disabled), named by library code merged into app.download.task.TaskRunnable kind 0.
package core;

import analytics.EventTime;

public class MultiTask {
    public MultiTask(EventTime eventTime, CounterSet counters, int kind) {
    }
}
