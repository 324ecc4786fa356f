// Declaration only: Play services' memoizing Supplier (u = the held instance); Play services measurement internals (not served), named by app.components.FlagSource.
package com.google.android.gms.internal.measurement;

public abstract class MemoizingSupplier {
    public Object u;
}
