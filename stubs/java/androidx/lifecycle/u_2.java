// Declaration only: androidx.lifecycle's LifecycleRegistry under its R8 name (d = handleLifecycleEvent),
// named by library code in RunnableTask kind 28.
package androidx.lifecycle;

public abstract class u_2 {
    public abstract void d(m_2 event);
}
