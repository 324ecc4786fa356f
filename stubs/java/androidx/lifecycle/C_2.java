// Declaration only: androidx.lifecycle's ProcessLifecycleOwner with its private fields under their R8 names
// (u startedCounter, v resumedCounter, w pauseSent, x stopSent, z registry), named by library code in
// RunnableTask kind 28.
package androidx.lifecycle;

public abstract class C_2 {
    public int u;
    public int v;
    public boolean w;
    public boolean x;
    public LifecycleRegistry z;
}
