// Declaration only: media3's DrmSession (release with an event dispatcher), named by library code in
// RunnableTask kind 6 and MessageRunnable type 9.
package drm;

public interface SessionImpl {
    void release(Object eventDispatcher);
}
