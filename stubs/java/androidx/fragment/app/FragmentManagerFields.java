package androidx.fragment.app;

import java.util.ArrayDeque;

// Declaration only: FragmentManager's package-private mLaunchedFragments (C) and mFragmentStore (c), named by library code merged into ResultContract and EventAdapter.
public abstract class FragmentManagerFields {
    public ArrayDeque C;
    public Store c;

    // Declaration only: FragmentStore.findFragmentByWho.
    public abstract static class Store {
        public abstract Fragment g(String who);
    }
}
