package B0;

// Declaration only: media3's MediaSourceEventListener.EventDispatcher (windowIndex named v,
// mediaPeriodId named w), named by the library lambda merged into PlaylistEditCallback.
public abstract class m_2 {
    public int v;
    public Object w;
}
