package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_tv_channels; TvChannelsFragment fills the fields one by one.
 */
public final class ChannelsBinding {
    public ImageButton backButton;
    /** fragment_container: holds a nested playlist's fragment. */
    public FragmentContainerView container;
    public TextView notAvailable;
    public ProgressBar progress;
    public RecyclerView recyclerView;
    public ImageButton searchButton;
    public ImageView searchImage;
    public EditText searchView;
    public TextView titleView;

    /**
     * Every field stays null until TvChannelsFragment assigns it. A field read before that is
     * null.
     */
    public ChannelsBinding() {
    }
}
