package widgets;

// Declaration only: an unidentified library callback interface that ResultContract implements.
public interface StateCallback {
}
