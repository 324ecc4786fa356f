/*
 * Shows the network-stream form, which NetworkStreamForm.setUp lays out and wires to an
 * ItemClickListener on this activity. On Play, the form fields and the chosen user agent are
 * combined into a links string and TvPlayerActivity is started with it under the fixed title
 * "Network Stream".
 */
package com.dalvorio.live.tv;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ItemClickListener;
import app.dialog.NetworkStreamForm;
import app.misc.Layout;

import databinding.NetworkStreamBinding;

/**
 * The TV network-stream screen (activity_tv_ns): a URL with its headers, user agent and DRM,
 * played in TvPlayerActivity.
 */
public class TvNsActivity extends AppCompatActivity {
    public NetworkStreamBinding binding;
    /** Position in NetworkStreamForm.USER_AGENT_NAMES. */
    public int selectedUserAgent;
    public final int customUserAgentIndex = NetworkStreamForm.CUSTOM_USER_AGENT_INDEX;
    public String customUserAgent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new NetworkStreamBinding(getLayoutInflater().inflate(Layout.activity_tv_ns, null, false));
        setContentView(binding.root);
        NetworkStreamForm.setUp(this, binding, new ItemClickListener(2, this));
        binding.play.setOnClickListener(v -> play());
        binding.url.requestFocus();
    }

    public final void play() {
        // A null result means no stream URL was entered, so the user gets a hint and nothing
        // starts.
        String links = NetworkStreamForm.buildLinks(binding, NetworkStreamForm.userAgent(selectedUserAgent, customUserAgent));
        if (links == null) {
            Toast.makeText(this, "Enter a stream URL", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, TvPlayerActivity.class);
        intent.putExtra("title", "Network Stream");
        intent.putExtra("links", links);
        // The links are marked as not encoded.
        intent.putExtra("isEncoded", false);
        startActivity(intent);
    }
}
