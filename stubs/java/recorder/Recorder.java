package recorder;

// Declaration only: likely media3's FlagSet.Builder (merged), named by library code merged into EventAdapter.
public class Recorder {
    public Recorder(int kind) {
    }

    public void add(int flag) {
        throw new UnsupportedOperationException();
    }
}
