package W0;

// Declaration only: media3's protected BinarySearchSeeker.SeekTimestampConverter, implemented by library code merged into ActionHandler.
public interface f_2 {
    long d(long timeUs);
}
