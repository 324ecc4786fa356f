// Declaration only: an androidx.activity internal (FullyDrawnReporter-like) with a static R8-named method b,
// named by library code in RunnableTask kind 26.
package androidx.activity;

public abstract class m_2 {
    public static void b(m_2 reporter) { throw new UnsupportedOperationException(); }
}
