package component;

// Declaration only: a Play services measurement component base, named by library code merged into AdapterHost.
public abstract class ScionComponent {
    public Object scion;
}
