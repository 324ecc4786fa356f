// Declaration only: kotlinx.coroutines' internal Segment, named by library code in app/sync/* and cancellable/*.
package segments;

public abstract class Segment {
}
