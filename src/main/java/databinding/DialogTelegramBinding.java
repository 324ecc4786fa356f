/*
 * Holds the views of the card dialog exactly as given. It has no inflate and no lookup of its own,
 * so whoever builds it must find and check each view; the fields keep whatever was passed, nulls
 * included.
 */
package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of dialog_telegram: the card and its three buttons.
 */
public final class DialogTelegramBinding {
    public final RelativeLayout root;
    public final MaterialCardView cardView;
    public final Button dontShowButton;
    public final Button joinButton;
    public final Button laterButton;

    /**
     * Arguments are stored in order without any checks.
     */
    public DialogTelegramBinding(RelativeLayout root, MaterialCardView cardView, Button dontShowButton, Button joinButton,
            Button laterButton) {
        this.root = root;
        this.cardView = cardView;
        this.dontShowButton = dontShowButton;
        this.joinButton = joinButton;
        this.laterButton = laterButton;
    }
}
