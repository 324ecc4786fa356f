// Declaration only: a Play services flags holder (v.u = its supplier); Play services measurement internals (not served), named by app.components.FlagSource.
package com.google.android.gms.internal.measurement;

public abstract class w3_2 {
    public static w3_2 v;
    public MemoizingSupplier u;
}
