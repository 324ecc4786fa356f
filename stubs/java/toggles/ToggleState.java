package toggles;

// Declaration only: Material's ExpandableWidgetHelper, named by library code merged into ResultContract.
public abstract class ToggleState {
    public boolean expanded;
}
