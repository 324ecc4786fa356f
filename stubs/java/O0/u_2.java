package O0;

// Declaration only: media3's LoadEventInfo, named by the library lambda merged into
// PlaylistEditCallback.
public abstract class u_2 {
}
