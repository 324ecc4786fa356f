// Declaration only: media3's DecoderCounters (used as a monitor), named by library code in MessageRunnable type 7.
package app.player.internal;

public abstract class DecoderStats {
}
