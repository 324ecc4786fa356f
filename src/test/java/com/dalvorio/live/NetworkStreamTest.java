/*
 * Checks that the network-stream form builds the same play link on the TV screen and in the phone
 * dialog that PlaylistActivity hosts. fill drives the form through its binding and idles the main
 * looper after each step, so posted work runs before the next step reads it: the custom-agent
 * prompt must be open before it is filled, and the agent must be stored before Play is pressed.
 * assertPlays then reads the activity that the host started, and its link, through
 * TvPlaylistActivityTest.link.
 */
package com.dalvorio.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.dialog.NetworkStreamForm;
import app.dialog.NetworkStreamDialog;
import app.misc.Id;

import com.dalvorio.live.tv.TvNsActivity;
import com.dalvorio.live.tv.TvPlayerActivity;
import com.dalvorio.live.tv.TvPlaylistActivityTest;

import databinding.NetworkStreamBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The network-stream form, as the TV screen and the phone dialog show it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStreamTest {
    private static final String HOST = "http://streams.invalid/";

    /** Enters a URL and referer, chooses the custom user agent and types it into its prompt. */
    private static void fill(NetworkStreamBinding form) {
        form.url.setText(HOST + "live/stream.m3u8");
        form.referer.setText(HOST);
        form.userAgent.getOnItemClickListener().onItemClick(null, null, NetworkStreamForm.CUSTOM_USER_AGENT_INDEX, 0);
        // Idling lets the prompt that the listener posts actually show; without it,
        // getLatestDialog could return an earlier dialog or null.
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(Id.text_input_edit_text)).setText("MyAgent/2");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Play comes after the prompt's positive button and an idle, so the typed agent is already
        // in the form when the link is built.
        form.play.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertPlays(Intent started, Class<?> player) throws Exception {
        assertEquals(player.getName(), started.getComponent().getClassName());
        assertEquals(HOST + "live/stream.m3u8|User-Agent=MyAgent/2&Referer=" + HOST, TvPlaylistActivityTest.link(started));
    }

    @Test
    public void tvScreenPlaysWithCustomAgentAndReferer() throws Exception {
        TvNsActivity activity = Robolectric.buildActivity(TvNsActivity.class).setup().visible().get();
        fill(activity.binding);
        assertPlays(shadowOf(activity).getNextStartedActivity(), TvPlayerActivity.class);
    }

    @Test
    public void phoneDialogPlaysWithCustomAgentAndReferer() throws Exception {
        PlaylistActivity host = Robolectric.buildActivity(PlaylistActivity.class).setup().visible().get();
        NetworkStreamDialog dialog = new NetworkStreamDialog();
        dialog.show(host.getSupportFragmentManager(), "network_stream");
        // The idle lets the dialog fragment create its view, so dialog.binding exists before fill
        // uses it.
        ShadowLooper.idleMainLooper();
        fill(dialog.binding);
        // The started activity is read from the hosting activity's shadow; the phone form starts
        // PlayerActivity, while the TV form starts TvPlayerActivity.
        assertPlays(shadowOf(host).getNextStartedActivity(), PlayerActivity.class);
    }
}
