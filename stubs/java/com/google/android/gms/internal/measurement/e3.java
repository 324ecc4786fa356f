// Declaration only: a Play services flags holder (v.get() loads the flags); Play services measurement internals (not served), named by app.components.FlagSource.
package com.google.android.gms.internal.measurement;

public abstract class e3 {
    public static e3 v;

    public abstract Object get();
}
