package t1;

// Declaration only: media3's SubtitleExtractor (its private samples list, seek time and writeToOutput), named by library code merged into ActionHandler.
public abstract class i_2 {
    public java.util.List c;
    public long j;

    public abstract void b(h sample);
}
