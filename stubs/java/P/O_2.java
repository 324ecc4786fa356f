// Declaration only: androidx.core's ViewCompat static state (a), named by W.a_2.
package P;

import java.util.WeakHashMap;

public abstract class O_2 {
    public static WeakHashMap a;
}
