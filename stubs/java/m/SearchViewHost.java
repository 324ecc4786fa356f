package m;

// Declaration only: appcompat SearchView's package-private onItemClicked(position, ...) (named p),
// reached by ItemClickListener kind 4, SearchView's own suggestion-list listener (library code).
public abstract class SearchViewHost {
    public abstract boolean p(int position);
}
