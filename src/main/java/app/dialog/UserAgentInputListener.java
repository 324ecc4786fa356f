package app.dialog;

import android.content.DialogInterface;

import databinding.LayoutTextInputBinding;

import com.dalvorio.live.tv.TvNsActivity;

/**
 * OK of the custom user-agent prompt: the text becomes the custom user agent of the phone form
 * (kind 0, NetworkStreamDialog) or of the TV form (kind 1, TvNsActivity).
 */
public final class UserAgentInputListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LayoutTextInputBinding binding;
    public final Object owner;

    public UserAgentInputListener(int kind, LayoutTextInputBinding binding, Object owner) {
        this.kind = kind;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null text stores an empty agent, and surrounding spaces are trimmed, so a blank entry
        // stores "".
        String userAgent = binding.input.getText() == null ? "" : binding.input.getText().toString().trim();
        // Any kind other than 0 is taken as TV; owner must be of the type kind names, or the cast
        // throws ClassCastException.
        if (kind == 0) {
            ((NetworkStreamDialog) owner).customUserAgent = userAgent;
        } else {
            ((TvNsActivity) owner).customUserAgent = userAgent;
        }
    }
}
