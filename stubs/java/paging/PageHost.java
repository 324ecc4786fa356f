package paging;

// Declaration only: ViewPager2's PageAwareAccessibilityProvider (outer pager reference), named by library code merged into ResultContract.
public abstract class PageHost {
    public Object pager;
}
