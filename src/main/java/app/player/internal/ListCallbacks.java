package app.player.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

import app.model.Channel;
import app.ui.list.FavouriteListener;

/**
 * What the favourites tabs do when the user unfavours an item on them. Kind 16 (host
 * FavouriteChannelsFragment) drops the channel from the list (MessageRunnable kind 16); kind 17
 * (host FavouriteEventsFragment) loads the favourite events again (RunnableTask kind 16).
 */
public final class ListCallbacks implements FavouriteListener {
    public final int kind;
    public final Object host;

    public ListCallbacks(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onFavouriteRemoved(Object item) {
        switch (kind) {
            case 16:
                // Kind 16 must be given a Channel; any other item fails this cast.
                new Handler(Looper.getMainLooper()).post(new MessageRunnable(this, false, (Channel) item));
                return;
            default:
                // Every kind other than 16 reloads, and the removed item itself is not used.
                Executors.newSingleThreadExecutor().execute(new RunnableTask(16, host));
                return;
        }
    }
}
