package O0;

// Declaration only: media3's MediaLoadData, named by the library lambda merged into
// PlaylistEditCallback.
public abstract class z_2 {
}
