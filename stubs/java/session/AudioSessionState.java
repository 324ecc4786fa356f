// Declaration only: media3's BackgroundThreadStateHandler<Integer> (backgroundState, foregroundHandler), named by
// library code in RunnableTask kind 2.
package session;

public abstract class AudioSessionState {
    public Object sessionId;
    public Object handler;
}
