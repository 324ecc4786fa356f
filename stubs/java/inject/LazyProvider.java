// Declaration only: Firebase's inject.Provider of the analytics connector, named by library code in
// KeyedRunnable's default kind.
package inject;

public interface LazyProvider {
    Object get();
}
