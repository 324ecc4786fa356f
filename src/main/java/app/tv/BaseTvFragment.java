/*
 * Base for TV fragments: no-op key, load and filter hooks and a scroll-to-top flag.
 */
package app.tv;

import androidx.fragment.app.Fragment;

public abstract class BaseTvFragment extends Fragment {
    public boolean showScrollToTop = false;

    public boolean onKey(int event, int keyCode, int action) {
        return false;
    }

    public void loadData() {}

    public void filter(String keyword) {}
}
