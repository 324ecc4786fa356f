package expansion;

// Declaration only: Material's ExpandableWidget, named by library code merged into ResultContract.
public interface ExpandableState {
    boolean isExpanded();
}
