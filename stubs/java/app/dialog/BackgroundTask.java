package app.dialog;

// Declaration only: the task BackgroundClickListener runs off the main thread; its code is not in
// the first commit and nothing creates the listener.
public class BackgroundTask implements Runnable {
    public BackgroundTask(DialogState dialogState, String label, app.model.Channel callback, String url,
            databinding.ChooseTabBinding binding, A0.NetworkClient client, g.Host host) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
