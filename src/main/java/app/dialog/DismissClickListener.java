/*
 * Dismisses the owning ChooseTabDialog on click; clickIndex separates the root and close-button
 * uses, but every value, including 0, leads to the same dismiss call.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int clickIndex;

    public final ChooseTabDialog owner;


    public DismissClickListener(ChooseTabDialog owner, int clickIndex) {
        this.clickIndex = clickIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (clickIndex) {
            case 0:
                owner.dismiss();
                break;
            default:
                owner.dismiss();
        }

    }
}
