/*
 * Shows donation details in a full-screen dialog with copy buttons. show packs four strings into
 * the fragment arguments, onCreate reads them back into fields, and onCreateView fills the layout
 * from those fields, so the arguments must be set before the fragment is created. The copy buttons
 * call copyToClipboard through DonateClickListener, and tapping the root view dismisses.
 */
package app.dialog;

import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Objects;

/**
 * The fields are read from the arguments in onCreate; the string "no" means that part is hidden.
 */
public class DonateDialog extends DialogFragment {
    public String details;
    public String binanceId;
    public String usdtAddress;
    public String qrCode;

    /**
     * Builds the argument bundle with the keys onCreate reads back; a key changed here must be
     * changed there as well.
     */
    public static void show(androidx.fragment.app.FragmentActivity activity, String details, String binanceId,
                             String usdtAddress, String qrCode) {
        Bundle bundle = new Bundle();
        bundle.putString("donateDetails", details);
        bundle.putString("binanceId", binanceId);
        bundle.putString("usdtAddress", usdtAddress);
        bundle.putString("qrCode", qrCode);
        DonateDialog dialog = new DonateDialog();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Widens the window to fill the screen each time the dialog starts; the window exists
            // only once the dialog has been created, hence the null checks.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Puts str on the system clipboard as plain text under label, then shows a short toast whose
     * text is the label followed by " copied".
     */
    public final void copyToClipboard(String label, String str) {
        ClipboardManager clipMgr = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipMgr.setPrimaryClip(ClipData.newPlainText(label, str));
        Toast.makeText(requireContext(), label.concat(" copied"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, details and qrCode fall back to "no", so neither the details text nor
        // the QR image is made visible.
        if(getArguments() != null) {
            details = getArguments().getString("donateDetails");
            binanceId = getArguments().getString("binanceId");
            usdtAddress = getArguments().getString("usdtAddress");
            qrCode = getArguments().getString("qrCode");
        }
        else {
            details = "no";
            binanceId = "";
            usdtAddress = "";
            qrCode = "no";
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.dialog_donate, container, false);
        view.setOnClickListener(new DonateClickListener(this, 0));
        TextView tvBinanceId = view.findViewById(Id.binance_id);
        TextView tvAddress = view.findViewById(Id.address);
        ImageButton copyBinance = view.findViewById(Id.copy_binance);
        ImageButton copyAddress = view.findViewById(Id.copy_address);
        ImageView qr = view.findViewById(Id.qr_code);
        // The literal "no" is the hide marker: details are shown only for other values, and for
        // binanceId it hides the whole container instead of setting text.
        if(!"no".equals(details)) {
            TextView details = view.findViewById(Id.details);
            details.setText(this.details);
            details.setVisibility(View.VISIBLE);
        }

        if("no".equals(binanceId)) {
            view.findViewById(Id.binanceContainer).setVisibility(View.GONE);
        }
        else {
            tvBinanceId.setText(binanceId);
        }
        // The address is set unconditionally; unlike the other parts it has no hide marker.
        tvAddress.setText(usdtAddress);
        // A value beginning with http is loaded by Glide as an image URL, with the icon drawable
        // shown until it arrives; other values, such as "no", leave the QR view untouched.
        if(qrCode.startsWith("http")) {
            qr.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(requireContext()).load(qrCode).placeholder(Drawable2.icon)).into(qr);
        }
        copyBinance.setOnClickListener(new DonateClickListener(this, 1));
        copyAddress.setOnClickListener(new DonateClickListener(this, 2));
        return view;
    }
}
