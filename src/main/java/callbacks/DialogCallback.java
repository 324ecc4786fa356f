package callbacks;

/**
 * Told when the add-playlist sheet has closed, so the playlist screen can reload its list.
 */
public interface DialogCallback {
    /**
     * Called after the sheet has closed, so a reload sees a playlist that was just added.
     */
    void onDismiss();
}
