package t1;

// Declaration only: media3's private SubtitleExtractor.Sample, created by library code merged into ActionHandler.
public class h {
    public h(long timeUs, byte[] data) {
    }
}
