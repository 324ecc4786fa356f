package androidx.fragment.app;

// Declaration only: the FragmentManager MenuProvider entry (a.o() = dispatchOptionsItemSelected), named by library code merged into EventAdapter.
public abstract class E_2 {
    public Provider a;

    // Declaration only: the wrapped provider.
    public abstract static class Provider {
        public abstract boolean o();
    }
}
