package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Hands a channel source to the next TvChannelsFragment: either a ready channel list, or a source
 * URL with its title and its format ("m3u" for a playlist, "custom" for a JSON channel list).
 */
public class PlayerViewModel extends ViewModel {
    /**
     * A ready channel list; when it is given, the screen uses it instead of loading from
     * sourceUrl.
     */
    public ArrayList channels;
    public String title;
    public String sourceUrl;
    /**
     * The format of sourceUrl: "m3u" or "custom".
     */
    public String sourceName;
}
