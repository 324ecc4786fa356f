// Declaration only: the unresolved target of RunnableTask kind 19 (refresh()). Nothing in the tree posts kind 19
// and no app class has a matching refresh(), so the branch stays dead.
package playback;

public abstract class RefreshTarget {
    public abstract void refresh();
}
