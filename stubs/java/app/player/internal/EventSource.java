// Declaration only: media3's MediaSourceList.ForwardingEventListener (parent = the MediaSourceList, whose
// collector is the analytics collector), named by library code in KeyedRunnable kind 1.
package app.player.internal;

public abstract class EventSource {
    public SourceList parent;

    public abstract static class SourceList {
        public Object collector;
    }
}
