// Declaration only: media3's MediaPeriodQueue (the notifyQueueUpdate lambda), named by library code in
// KeyedRunnable kind 0.
package app.player.internal;

import analytics.EventCollector;

public abstract class LoadEventForwarder {
    public EventCollector collector;
}
