// Declaration only: Fetch2's Extras, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in).
package engine;

import java.util.Map;

public class Extras {
    public Map values;

    /**
     * Ignores the map, so values stays null, unlike Fetch2's Extras, which keeps it.
     */
    public Extras(Map values) {
    }
}
