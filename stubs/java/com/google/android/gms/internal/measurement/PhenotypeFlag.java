// Declaration only: Play services' phenotype flag (b() reads the value); Play services measurement internals (not served), named by app.components.FlagSource.
package com.google.android.gms.internal.measurement;

public abstract class PhenotypeFlag {
    public abstract Object b();
}
