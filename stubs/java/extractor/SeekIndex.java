// Declaration only: media3's SeekMap, named by library code in MessageRunnable type 23.
package extractor;

public interface SeekIndex {
}
