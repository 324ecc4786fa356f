package profile;

// Declaration only: androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback (diagnostic side), named by library code merged into TaggedDelegate.
public interface DiagnosticsListener {
    void onProfileCompressed();
}
