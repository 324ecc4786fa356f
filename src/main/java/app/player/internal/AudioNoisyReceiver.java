/*
 * Receives broadcasts and, only for the audio-becoming-noisy action, posts a RunnableTask of kind
 * 1 onto the player's task handler; that task reads host and sink from this receiver when it runs.
 */
package app.player.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final CompositeHolder host;
    public final util.TaskHandler player;
    public final SurfaceCallbacks sink;

    public AudioNoisyReceiver(CompositeHolder host, util.TaskHandler player, SurfaceCallbacks sink) {
        this.host = host;
        this.player = player;
        this.sink = sink;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // The work is posted to player rather than done here, and the task is given this
            // receiver so it can reach host and sink later.
            RunnableTask task = new RunnableTask(1, this);
            player.post(task);
        }
    }
}
