package crash;

// Declaration only: an R8-merged Firebase holder (kind-11 TaggedDelegate target), named by library code merged into TaggedDelegate.
public class EventBuffer {
    public EventBuffer(int kind) {
    }
}
