// Declaration only: firebase-components' LazySet (providers, actualSet), named by library code in
// MessageRunnable type 15.
package components;

import java.util.Set;

public abstract class LazyValueSet {
    public Set providers;
    public Set values;
}
