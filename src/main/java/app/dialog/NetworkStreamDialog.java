/*
 * Shows a form for a stream the user enters, sets up its dropdowns through NetworkStreamForm, and
 * on play turns the form into a JSON link list for PlayerActivity. The user agent is kept as an
 * index in selectedUserAgent plus the custom text, both set by outside listeners. play reads them
 * only when the button is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.misc.Layout;

import com.dalvorio.live.PlayerActivity;

import databinding.NetworkStreamBinding;

/**
 * The phone's network-stream dialog (dialog_ns, drawer item network_streem): a URL with its
 * headers, user agent and DRM, played in PlayerActivity.
 */
public final class NetworkStreamDialog extends DialogFragment {
    public NetworkStreamBinding binding;
    /** Position in NetworkStreamForm.USER_AGENT_NAMES. */
    public int selectedUserAgent;
    /**
     * Copied from NetworkStreamForm, so the index that means Custom here is the same one
     * NetworkStreamForm.userAgent checks.
     */
    public final int customUserAgentIndex = NetworkStreamForm.CUSTOM_USER_AGENT_INDEX;
    public String customUserAgent;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Without this the dialog window would keep its default size. Here it spans the full
            // screen width and is only as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new NetworkStreamBinding(inflater.inflate(Layout.dialog_ns, container, false));
        // User-agent picks from the dropdown go to an ItemClickListener that holds this dialog.
        NetworkStreamForm.setUp(requireContext(), binding, new ItemClickListener(1, this));
        binding.play.setOnClickListener(v -> play());
        return binding.root;
    }

    public final void play() {
        // A null result means the URL field was empty, and the form stays open.
        String links = NetworkStreamForm.buildLinks(binding, NetworkStreamForm.userAgent(selectedUserAgent, customUserAgent));
        if (links == null) {
            Toast.makeText(requireContext(), "Enter a stream URL", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(requireContext(), PlayerActivity.class);
        intent.putExtra("title", "Network Stream");
        intent.putExtra("links", links);
        intent.putExtra("isEncoded", false);
        startActivity(intent);
        // The dialog is dismissed only after the player has been started; on an empty URL it stays
        // open so the user can correct it.
        dismiss();
    }
}
