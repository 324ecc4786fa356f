// Declaration only: media3's ExoMediaDrm.OnEventListener, named by library code merged into app.components.FlagSource.
package events;

public interface DrmEventListener {
}
