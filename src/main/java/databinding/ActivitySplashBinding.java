/*
 * Binds the splash screen's views: the constructor looks up each one under the RelativeLayout root
 * through BindingViews.require, and inflate produces that root detached from any parent. A missing
 * id throws a NullPointerException naming it, so no field is null once construction returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import app.misc.Id;
import app.misc.Layout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_splash: the loading animation, the offline panel (ly_offline) with its
 * four buttons, and the container of the update prompt.
 */
public final class ActivitySplashBinding {
    public final RelativeLayout root;
    public final TextView appVersionText;
    public final LottieAnimationView loadingAnimation;
    /** The offline panel, shown when loading fails. */
    public final LinearLayout errorLayout;
    public final Button retryButton;
    public final Button wifiButton;
    public final Button mobileDataButton;
    public final Button appDetailsButton;
    public final FragmentContainerView updateFragmentContainer;

    public ActivitySplashBinding(RelativeLayout root) {
        this.root = root;
        appVersionText = BindingViews.require(root, Id.app_version_txt);
        loadingAnimation = BindingViews.require(root, Id.splash_anim_view);
        errorLayout = BindingViews.require(root, Id.ly_offline);
        retryButton = BindingViews.require(root, Id.retry_btn);
        wifiButton = BindingViews.require(root, Id.wifi_setting_btn);
        mobileDataButton = BindingViews.require(root, Id.mobile_data_btn);
        // The field appDetailsButton is filled from the clear_data_btn id. Because the field name
        // and the id differ, search by the id when editing the layout.
        appDetailsButton = BindingViews.require(root, Id.clear_data_btn);
        updateFragmentContainer = BindingViews.require(root, Id.update_fragment_container);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The cast requires activity_splash's root element to be a RelativeLayout; any other root
        // type throws a ClassCastException here.
        return new ActivitySplashBinding((RelativeLayout) inflater.inflate(Layout.activity_splash, null, false));
    }
}
