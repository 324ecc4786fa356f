package update;

import androidx.lifecycle.ViewModel;

import actions.UpdateTask;

/**
 * What the update prompt shows and where it goes when the user skips the update.
 */
public class UpdateViewModel extends ViewModel {
    /**
     * Held in a ViewModel so these values outlive a configuration change.
     */
    public int currentVersionCode;
    public String appId;
    /** The URL of the newer version's package. */
    public String updateInfo;
    public Runnable callback;
}
