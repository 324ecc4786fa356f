// Declaration only: a Play services flags interface; Play services measurement internals (not served), named by app.components.FlagSource.
package com.google.android.gms.internal.measurement;

public interface x3_2 {
}
