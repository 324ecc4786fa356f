// Declaration only: androidx.core's ViewCompat static state (a), named by TouchHelperNodeProvider.
package P;

import java.util.WeakHashMap;

public abstract class O_2 {
    public static WeakHashMap a;
}
