package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of fragment_update: the update prompt. The three buttons the TV key handler cycles
 * through are download, install and later; downloadButton and installButton name the first two
 * again for the download listener.
 */
public final class FragmentUpdateBinding {
    public final LinearLayout root;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button downloadButton;
    public final Button installButton;

    /**
     * Arguments must come in download, install, later order, since the first two also fill
     * downloadButton and installButton.
     */
    public FragmentUpdateBinding(LinearLayout root, TextView statusText, ProgressBar progressBar, TextView progressText,
            Button downloadButton, Button installButton, Button laterButton) {
        this.root = root;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        // firstButton and downloadButton hold the same Button, as do secondButton and
        // installButton, so a listener set through either name lands on one view.
        this.firstButton = downloadButton;
        this.secondButton = installButton;
        this.thirdButton = laterButton;
        this.downloadButton = downloadButton;
        this.installButton = installButton;
    }
}
