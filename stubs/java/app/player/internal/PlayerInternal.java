// Declaration only: media3's ExoPlayerImplInternal (package-private), named by library code in
// MessageRunnable type 1.
package app.player.internal;

public abstract class PlayerInternal {
}
