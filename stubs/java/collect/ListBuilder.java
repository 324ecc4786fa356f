// Declaration only: Guava's ImmutableList.Builder, named by library code in KeyedRunnable kind 0.
package collect;

public abstract class ListBuilder {
    public abstract ArrayFrozenList build();
}
