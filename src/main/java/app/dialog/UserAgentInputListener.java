package app.dialog;

import android.content.DialogInterface;

import I3.PlaylistDialogBinding;

import com.dalvorio.live.tv.TvNsActivity;

/**
 * OK of the custom user-agent prompt: the text becomes the custom user agent of the phone form
 * (kind 0, UserAgentFragment) or of the TV form (kind 1, TvNsActivity).
 */
public final class UserAgentInputListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PlaylistDialogBinding binding;
    public final Object owner;

    public UserAgentInputListener(int kind, PlaylistDialogBinding binding, Object owner) {
        this.kind = kind;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String userAgent = binding.input.getText() == null ? "" : binding.input.getText().toString().trim();
        if (kind == 0) {
            ((UserAgentFragment) owner).customUserAgent = userAgent;
        } else {
            ((TvNsActivity) owner).customUserAgent = userAgent;
        }
    }
}
