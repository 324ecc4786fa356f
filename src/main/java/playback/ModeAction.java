package playback;

import java.util.Map;

import app.home.PlayerFragment;
import download.listener.MediaUrlListener;

/**
 * Callback of PlaylistStore.resolveStream. Kind 15: the phone video ad's page gave its media URL,
 * which the ad then plays (a URL without '|' builds the player).
 */
public final class ModeAction implements MediaUrlListener {
    public final int kind;
    public final Object target;

    public ModeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMediaUrl(String url, Map requestHeaders) {
        PlayerFragment fragment = (PlayerFragment) target;
        // The resolver reports failures as an "http(s)://error" URL; the ad is then dropped.
        if (url == null || url.contains("://error") || fragment.getView() == null) {
            fragment.release();
            return;
        }
        fragment.mediaUrls = url;
        // The view setup runs again, now with the resolved media URL in place of the page URL.
        fragment.onViewCreated(fragment.getView(), null);
    }
}
