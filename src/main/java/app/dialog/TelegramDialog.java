/*
 * A plain dialog that invites the user to open the link held in url. onCreate inflates the layout,
 * checks that four child views exist, builds the binding and gives each of five views a
 * TelegramButtonListener with codes 0 to 4. Those listeners call back into dismiss or
 * openTelegram. openTelegram fires an ACTION_VIEW intent for the url and shows a toast when no app
 * can handle it.
 */
package app.dialog;

import app.misc.Id;
import app.misc.Layout;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import databinding.DialogTelegramBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.dalvorio.live.MainActivity;

public final class TelegramDialog extends Dialog {

    public final String url;

    public static final int defaultCode = 0;

    public DialogTelegramBinding binding;

    public TelegramDialog(MainActivity context, String url1) {
        super(context);
        this.url = url1;
    }

    public final void openTelegram() {
        try {
            // Dismissed before the intent is sent, so when no activity is found the dialog is
            // already closed and only the toast remains.
            this.dismiss();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.url));
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getContext(), "Telegram not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout attributes are ignored and
        // setContentView sizes it.
        View view = this.getLayoutInflater().inflate(Layout.dialog_telegram, null, false);
        // viewId tracks each lookup in turn, so the exception at the end names the first missing
        // view.
        int viewId = Id.card_view;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
        if (cardView != null) {
            viewId = Id.donot_show_btn;
            Button dontShowButton = (Button) ViewBindings.findChildViewById(view, viewId);
            if (dontShowButton != null) {
                viewId = Id.join_tg_btn;
                Button joinTgButton = (Button) ViewBindings.findChildViewById(view, viewId);
                if (joinTgButton != null) {
                    viewId = Id.later_btn;
                    Button laterButton = (Button) ViewBindings.findChildViewById(view, viewId);
                    if (laterButton != null) {
                        this.binding = new DialogTelegramBinding((RelativeLayout) view, cardView, dontShowButton, joinTgButton, laterButton);
                        // Content is set before the listeners are attached, and the root and card
                        // get listeners too, so tapping the backdrop dismisses while tapping the
                        // card opens the link.
                        this.setContentView((RelativeLayout) view);
                        ((Button) binding.laterButton).setOnClickListener(new TelegramButtonListener(this, 0));
                        ((RelativeLayout) binding.root).setOnClickListener(new TelegramButtonListener(this, 1));
                        ((Button) binding.joinButton).setOnClickListener(new TelegramButtonListener(this, 2));
                        ((MaterialCardView) binding.cardView).setOnClickListener(new TelegramButtonListener(this, 3));
                        ((Button) binding.dontShowButton).setOnClickListener(new TelegramButtonListener(this, 4));
                        // Returning here skips the exception, which is reached only when the card
                        // or one of the three buttons is missing.
                        return;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
