// Declaration only: an unidentified media3 audio event payload, named by library code in MessageRunnable type 8.
package audio;

public abstract class AudioConfiguration {
}
