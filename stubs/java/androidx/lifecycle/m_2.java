// Declaration only: androidx.lifecycle's Lifecycle.Event under its R8 name, named by library code in
// RunnableTask kind 28.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
