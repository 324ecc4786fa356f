package app.ui.list;

/**
 * Told when the user removes a favourite from a list that shows only favourites, so that list can
 * drop the row (app.player.internal.ListCallbacks).
 */
public interface FavouriteListener {
    /**
     * item is the entry just unfavourited; the listener drops its row from the favourites-only
     * list.
     */
    void onFavouriteRemoved(Object item);
}
