package pipes;

// Declaration only: an unidentified library listener interface (isEnabled), implemented by code merged into EventAdapter.
public interface Pipe {
    boolean isEnabled();
}
