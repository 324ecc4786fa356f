// Declaration only: androidx.core's ViewCompat static state (a), named by TouchHelperNodeProvider.
package compat;

import java.util.WeakHashMap;

public abstract class ViewCompatFields {
    public static WeakHashMap a;
}
