package binding;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * View binding of layout_error: the splash error panel and its three buttons.
 */
public final class ErrorBinding {
    public final LinearLayout errorLayout;
    public final Button retryButton;
    public final Button telegramButton;
    public final Button webButton;

    /**
     * layoutKind is accepted but not kept; every field is final, so each inflated panel needs its
     * own binding.
     */
    public ErrorBinding(LinearLayout errorLayout, Button retryButton, Button telegramButton, Button webButton, int layoutKind) {
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
        this.telegramButton = telegramButton;
        this.webButton = webButton;
    }
}
