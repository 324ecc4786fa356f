package progress;

// Declaration only: an unidentified library progress listener (reset, setProgress), implemented by code merged into EventAdapter.
public interface Listener {
    void reset();

    void setProgress(int progress);
}
