// Declaration only: the runnable posted by media3's BackgroundThreadStateHandler.setStateInBackground, named by
// library code in RunnableTask kind 2.
package runnables;

public final class PairTask implements Runnable {
    public PairTask(int kind, Object first, Object second) {
    }

    @Override
    public void run() { throw new UnsupportedOperationException(); }
}
