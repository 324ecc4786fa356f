package settings;

// Declaration only: an unidentified library flag holder, named by code merged into EventAdapter.
public abstract class Flags {
    public boolean enabled;
}
