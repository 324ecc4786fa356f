package behavior;

import com.google.android.material.behavior.SwipeDismissBehavior;

// Declaration only: Material's SwipeDismissBehavior with its package-private swipeDirection and listener, read by library code merged into TaggedDelegate.
public abstract class SwipeDirectionBehavior extends SwipeDismissBehavior {
    public int swipeDirection;
    public SwipeDismissBehavior.OnDismissListener listener;
}
