// Declaration only: Firebase's Component, named by library code merged into app.components.FlagSource (ComponentMonitor.processRegistrar).
package registry;

public class ComponentSpec {
    public String name;
    public Object interfaces;
    public Object dependencies;
    public int instantiation;
    public int kind;
    public Object eventTypes;

    public ComponentSpec(String name, Object interfaces, Object dependencies, int instantiation, int kind, Object factory, Object eventTypes) {
    }
}
