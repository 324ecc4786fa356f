// Declaration only: Firebase's inject.Provider, named by library code in MessageRunnable types 14, 15.
package inject;

public interface ValueProvider {
    Object get();
}
