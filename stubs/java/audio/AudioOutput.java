// Declaration only: an unidentified media3 audio event target, named by library code in MessageRunnable type 8.
package audio;

public abstract class AudioOutput {
    public abstract void applyConfiguration(AudioConfiguration configuration);
}
