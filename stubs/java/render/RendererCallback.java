package render;

import java.io.Serializable;

// Declaration only: androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback (result side), named by library code merged into TaggedDelegate.
public interface RendererCallback {
    void onResultReceived(int code, Serializable data);
}
