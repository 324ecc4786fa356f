// Declaration only: Firebase's ComponentMonitor factory lambda (R8-merged by kind), named by library code merged into app.components.FlagSource.
package core;

public class TaggedFactory {
    public TaggedFactory(int kind, Object name, Object component) {
    }
}
