package dispatch;

// Declaration only: an R8-merged library Runnable (kind 9 = appcompat's cascading submenu runnable), named by code merged into EventAdapter.
public class DispatchTask implements Runnable {
    public DispatchTask(Object a, Object b, Object c, Object d, int kind) {
    }

    @Override
    public void run() {
        // Always throws in this stub; the library runnable does its work instead.
        throw new UnsupportedOperationException();
    }
}
