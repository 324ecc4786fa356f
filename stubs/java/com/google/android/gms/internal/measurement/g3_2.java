// Declaration only: a Play services flags class (static phenotype flags); Play services measurement internals (not served), named by app.components.FlagSource.
package com.google.android.gms.internal.measurement;

public abstract class g3_2 {
    public static PhenotypeFlag B;
    public static PhenotypeFlag D;
    public static PhenotypeFlag E;
    public static PhenotypeFlag L;
    public static PhenotypeFlag S;
    public static PhenotypeFlag T;
    public static PhenotypeFlag V;
    public static PhenotypeFlag b;
    public static PhenotypeFlag c0;
    public static PhenotypeFlag e;
    public static PhenotypeFlag e0;
    public static PhenotypeFlag f;
    public static PhenotypeFlag o;
    public static PhenotypeFlag o0;
    public static PhenotypeFlag r0;
    public static PhenotypeFlag t0;
    public static PhenotypeFlag u;
    public static PhenotypeFlag u0;
    public static PhenotypeFlag w;
}
