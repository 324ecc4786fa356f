/*
 * Routes clicks in DonateDialog by type: 0 dismisses the dialog, 1 copies the ID value to the
 * clipboard, and any other value, such as the address button's 2, copies the address.
 */
package app.dialog;

import android.view.View;

public final class DonateClickListener implements View.OnClickListener {
    public final int type;

    public final DonateDialog owner;

    public DonateClickListener(DonateDialog owner, int clickType) {
        this.type = clickType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                owner.dismiss();
                break;
            case 1:
                owner.copyToClipboard("Binance UID", owner.binanceId);
                break;

            default:
                owner.copyToClipboard("USDT Address", owner.usdtAddress);
        }
    }
}
