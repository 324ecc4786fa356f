// Declaration only: media3's CryptoConfig, named by library code merged into app.components.FlagSource.
package codec;

public interface CryptoSetup {
}
