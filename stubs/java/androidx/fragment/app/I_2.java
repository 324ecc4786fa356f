package androidx.fragment.app;

// Declaration only: FragmentManager.LaunchedFragmentInfo (mWho as u, mRequestCode as v), named by library code merged into ResultContract and EventAdapter.
public abstract class I_2 {
    public String u;
    public int v;
}
