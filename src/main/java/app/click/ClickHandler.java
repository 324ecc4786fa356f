package app.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialog.ChooseTabDialog;
import app.home.ChannelLoadCallback;
import app.home.ChannelsFragment;
import app.home.EventHomeFragment;

/**
 * Click listener of the phone content screens; kind picks the target's type. Kind 8: the message
 * card above the events opens the message's link. Kind 9: the button next to a channel grid's
 * group tabs lists the groups to jump to.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every kind other than 8 is handled as kind 9, so target must then be a ChannelsFragment.
        switch (kind) {
            case 8: {
                EventHomeFragment fragment = (EventHomeFragment) target;
                String url = fragment.viewModel.messageUrl;
                // "no" (or nothing) means the message has no link.
                if (url == null || url.isEmpty() || "no".equals(url)) {
                    return;
                }
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // When no app can open the link, the exception's message is shown instead of
                    // crashing.
                    Toast.makeText(fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ChannelsFragment fragment = (ChannelsFragment) target;
                // Without group tabs there is nothing to choose, so no dialog opens.
                if (fragment.tabNames == null || fragment.tabNames.isEmpty()) {
                    return;
                }
                ChooseTabDialog dialog = new ChooseTabDialog();
                // The dialog gets the fragment's own list, the same reference rather than a copy.
                dialog.choices = fragment.tabNames;
                dialog.listener = new ChannelLoadCallback(fragment);
                // Shown on the child manager, so the dialog belongs to this fragment.
                dialog.show(fragment.getChildFragmentManager(), "choose_tab");
                return;
            }
        }
    }
}
