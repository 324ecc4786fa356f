/*
 * Runnable that calls onStart or onStop on the NoOpListener held by the PlaybackHolder behind a
 * WebViewWrapper.
 */
package app.download.task;

import events.WebViewWrapper;

/**
 * Dispatches start and stop events to the holder's listener.
 */
public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final WebViewWrapper owner;

    public ListenerNotifier(WebViewWrapper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        NoOpListener holder;
        // kind 0 calls onStart and any other value calls onStop. The casts throw
        // ClassCastException unless owner.target is a PlaybackHolder whose listener is a
        // NoOpListener.
        switch (kind) {

            case 0:
                holder = (NoOpListener) ((PlaybackHolder) owner.target).listener;
                holder.onStart();
                return;
            default:
                holder = (NoOpListener) ((PlaybackHolder) owner.target).listener;
                holder.onStop();
                return;

        }
    }
}
