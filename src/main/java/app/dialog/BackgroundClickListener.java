/*
 * Turns a click into background work: each click builds a BackgroundTask from the seven values
 * captured at construction and runs it off the UI thread. The listener holds no other state, so
 * every click hands the same dialog state, binding, client and host objects to its task.
 */
package app.dialog;

import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundClickListener implements View.OnClickListener {
    public final String label;

    public final databinding.ChooseTabBinding binding;

    public final String url;

    public final app.model.Channel callback;

    public final A0.NetworkClient client;

    public final DialogState dialogState;

    public final g.Host host;

    
    /**
     * The arguments are stored as given and none is checked for null here, so a null value reaches
     * each task unchanged.
     */
    public BackgroundClickListener(DialogState dialogState, String label, app.model.Channel callback, String url, databinding.ChooseTabBinding binding, A0.NetworkClient client, g.Host host) {
        this.dialogState = dialogState;
        this.label = label;
        this.callback = callback;
        this.url = url;
        this.binding = binding;
        this.client = client;
        this.host = host;
    }

    
    @Override
    public final void onClick(View v) {
        // Each click runs its task on a new single-thread executor, whose thread ends after the
        // task; repeated clicks start independent tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BackgroundTask(this.dialogState, this.label, this.callback, this.url, this.binding, this.client, this.host));
        executor.shutdown();
    }
}
