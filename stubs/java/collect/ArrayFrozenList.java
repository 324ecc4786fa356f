// Declaration only: Guava's RegularImmutableList, named by library code in KeyedRunnable kind 0.
package collect;

public abstract class ArrayFrozenList extends FrozenList {
}
