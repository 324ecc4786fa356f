// Declaration only: androidx.activity's ComponentActivity runnable holder (ReportFullyDrawnExecutor) with its
// pending runnable under its R8 name v, named by library code in RunnableTask kind 25.
package androidx.activity;

public abstract class i_2 {
    public Runnable v;
}
