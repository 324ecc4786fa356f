package compat;

import java.util.WeakHashMap;

// Declaration only: androidx.core's ViewCompat (sViewPropertyAnimatorMap), named by library code merged into TaggedDelegate.
public abstract class ViewSupport {
    public static WeakHashMap viewAnimators;
}
