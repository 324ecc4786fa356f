// Declaration only: media3's ExoPlaybackException, named by library code in MessageRunnable type 1.
package app.player.internal;

public abstract class PlayerFailure extends Exception {
}
