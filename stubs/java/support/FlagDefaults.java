// Declaration only: Play services' measurement flag defaults list, named by library code merged into app.components.FlagSource.
package support;

import java.util.List;

public abstract class FlagDefaults {
    public static List all;
}
