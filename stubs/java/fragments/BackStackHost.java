package fragments;

// Declaration only: androidx FragmentManager's internals (execPendingActions, its back callback's
// enabled flag, popBackStackImmediate, its OnBackPressedDispatcher) as BackPressCallback's merged
// library mode 1 reaches them.
public abstract class BackStackHost {
    public Callback h_2;
    public Dispatcher g;

    public abstract boolean x(boolean allowStateLoss);

    public abstract boolean O();

    public abstract static class Callback {
        public boolean a;
    }

    public abstract static class Dispatcher {
        public abstract void c();
    }
}
