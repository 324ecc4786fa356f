package state;

// Declaration only: an unidentified library state holder, created by code merged into EventAdapter.
public class StateHolder {
    public StateHolder() {
    }
}
