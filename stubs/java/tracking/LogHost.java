package tracking;

import component.ScionComponent;

// Declaration only: a Play services measurement component, named by library code merged into AdapterHost.
public abstract class LogHost extends ScionComponent {
}
