package O0;

// Declaration only: media3's MediaSource.MediaPeriodId, named by the library lambda merged into
// PlaylistEditCallback.
public abstract class D_2 {
}
