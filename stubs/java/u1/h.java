package u1;

// Declaration only: media3's private CeaDecoder.CeaOutputBuffer, named by library code merged into ActionHandler.
public abstract class h extends androidx.media3.extractor.text.SubtitleOutputBuffer {
}
