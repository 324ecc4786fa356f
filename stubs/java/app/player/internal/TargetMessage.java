// Declaration only: media3's PlayerMessage (target, type, payload, markAsProcessed), named by library code
// in MessageRunnable type 1.
package app.player.internal;

public abstract class TargetMessage {
    public Target target;
    public int type;
    public Object payload;

    public abstract void markAsProcessed(boolean isDelivered);

    // media3's PlayerMessage.Target.
    public interface Target {
        void handleMessage(int messageType, Object message) throws PlayerFailure;
    }
}
