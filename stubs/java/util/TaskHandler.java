// Declaration only: media3's HandlerWrapper, named by library code in AudioNoisyReceiver and RunnableTask kind 2.
package util;

public interface TaskHandler {
    boolean post(Runnable runnable);
}
