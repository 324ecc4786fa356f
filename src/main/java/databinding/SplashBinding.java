/*
 * Holds the TV splash screen's views as passed in. There is no inflate or lookup here: the creator
 * supplies the root, the version text, the error panel already bound by ErrorBinding, the loading
 * panel and the update container, and none are checked for null.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import binding.ErrorBinding;

/**
 * View binding of activity_tv_splash.
 */
public final class SplashBinding {
    public final LinearLayout root;
    public final TextView appVersionText;
    public final ErrorBinding errorLayout;
    public final LinearLayout loadingLayout;
    public final FragmentContainerView updateFragmentContainer;

    public SplashBinding(LinearLayout root, TextView appVersionText, ErrorBinding errorLayout, LinearLayout loadingLayout,
            FragmentContainerView updateFragmentContainer) {
        this.root = root;
        this.appVersionText = appVersionText;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.updateFragmentContainer = updateFragmentContainer;
    }
}
