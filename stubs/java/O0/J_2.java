package O0;

// Declaration only: media3's MediaSourceEventListener (onLoadStarted named G), named by the library
// lambda merged into PlaylistEditCallback.
public interface J_2 {
    void G(int windowIndex, D_2 mediaPeriodId, u_2 loadEventInfo, z_2 mediaLoadData, int retryCount);
}
