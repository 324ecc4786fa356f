package overlay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.tv.TvPlayerActivity;

/**
 * The TV player's overlay list (channels or events over the video): whether it shows, its
 * container and the fragment already added to it.
 */
public final class OverlayState {
    /**
     * visible starts false and currentFragment null; the other three are fixed at construction.
     */
    public boolean visible;
    public final FragmentContainerView container;
    public Fragment currentFragment;
    public final ProApplication app;
    public final TvPlayerActivity activity;

    public OverlayState(FragmentContainerView container, ProApplication app, TvPlayerActivity activity) {
        this.container = container;
        this.app = app;
        this.activity = activity;
    }
}
