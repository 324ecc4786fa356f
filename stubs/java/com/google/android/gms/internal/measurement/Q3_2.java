// Declaration only: a Play services flags class (static phenotype flags); Play services measurement internals (not served), named by app.components.FlagSource.
package com.google.android.gms.internal.measurement;

public abstract class Q3_2 {
    public static PhenotypeFlag a;
    public static PhenotypeFlag b;
}
