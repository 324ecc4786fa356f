package databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import app.misc.Id;

/**
 * View binding of the network-stream form, which dialog_ns (phone) and activity_tv_ns (TV) share:
 * the stream URL, its request headers, the DRM type and key, the user-agent chooser and Play.
 */
public final class NetworkStreamBinding {
    public final View root;
    public final TextInputEditText url;
    public final TextInputEditText referer;
    public final TextInputEditText origin;
    public final TextInputEditText cookie;
    public final TextInputEditText drmKey;
    public final MaterialAutoCompleteTextView drmType;
    public final MaterialAutoCompleteTextView userAgent;
    public final Button play;

    /**
     * Both layouts must use every one of these IDs, because one binding serves the phone dialog
     * and the TV activity alike.
     */
    public NetworkStreamBinding(View root) {
        this.root = root;
        url = BindingViews.require(root, Id.url);
        referer = BindingViews.require(root, Id.referer);
        origin = BindingViews.require(root, Id.origin);
        cookie = BindingViews.require(root, Id.cookie);
        // The key field is Id.drm and the type dropdown is Id.drm_button, so the field names here
        // differ from the IDs.
        drmKey = BindingViews.require(root, Id.drm);
        drmType = BindingViews.require(root, Id.drm_button);
        userAgent = BindingViews.require(root, Id.ua_button);
        play = BindingViews.require(root, Id.play);
    }
}
