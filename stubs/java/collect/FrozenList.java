// Declaration only: Guava's ImmutableList, named by library code in KeyedRunnable kind 0.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FrozenList extends AbstractList {
    /**
     * Always throws, unlike Guava, which returns an immutable copy of the elements.
     */
    public static FrozenList copyOf(Collection elements) { throw new UnsupportedOperationException(); }
}
