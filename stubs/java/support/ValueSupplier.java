// Declaration only: Play services' measurement Supplier (phenotype flag reads), named by library code merged into app.components.FlagSource.
package support;

public interface ValueSupplier {
    Object get();
}
