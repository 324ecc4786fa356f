// Declaration only: media3's DefaultDrmSessionManager.PreacquiredSessionReference (private), named by library
// code in RunnableTask kind 6 and MessageRunnable type 9.
package drm;

public abstract class SessionReference {
    public SessionManager manager;
    public boolean released;
    public SessionImpl session;
    public Object dispatcher;
    public Object eventDispatcher;
}
