package display;

// Declaration only: an unidentified library progress target (reset, setProgress), named by code merged into EventAdapter.
public interface ProgressDisplay {
    void reset();

    void setProgress(int progress);
}
