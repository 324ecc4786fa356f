package format;

// Declaration only: media3's Format, named by library code merged into TaggedDelegate.
public abstract class MediaFormat {
    public String sampleMimeType;
}
