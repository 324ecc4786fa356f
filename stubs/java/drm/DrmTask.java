// Declaration only: an unidentified library task completed with null, named by library code in RunnableTask kind 7.
package drm;

public abstract class DrmTask {
    public abstract void complete(Object result);
}
