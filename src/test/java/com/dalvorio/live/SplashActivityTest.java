/*
 * Checks SplashActivity's two paths: a normal start that ends in MainActivity with an AppDetail
 * extra and the API host saved, and an offline start that shows an error panel, sends no request
 * and recovers through Retry. The server, runUntil and shown members are inherited from Phone.
 */
package com.dalvorio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.time.Duration;

import download.listener.PlaylistStore;
import model.AppDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends Phone {
    // First start: remote config names the host (through the shared SplashCallback), app.json
    // follows, and MainActivity gets the app detail.
    @Test
    public void launchOpensMainActivityWithAppDetail() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Loading finishes off the main thread, so the looper is polled until the next activity
        // has been queued, rather than asserting straight after setup.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppDetail detail = (AppDetail) next.getSerializableExtra("appDetail");
        assertEquals("123456789", detail.binanceId);
        assertTrue(detail.events.contains("Alpha"));
        assertTrue(splash.isFinishing());
        // The host reached through remote config is stored in PlaylistStore; here it is the
        // server's own URL.
        assertEquals(server.url(), PlaylistStore.getApiHost(splash));
    }

    // No network: the offline panel shows without a request; its buttons open the settings, and
    // Retry loads the app detail once the network is back.
    @Test
    public void offlinePanelAndRetryRecovers() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the real network can be restored before Retry is pressed.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Clears both the default-network flag and the active NetworkInfo, so any connectivity
        // check the splash makes sees no network.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Half a second of looper time lets any delayed start work run, so the empty request log
        // below is meaningful.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));

        assertTrue(shown(splash.binding.errorLayout));
        assertTrue(!shown(splash.binding.loadingAnimation));
        // An empty log shows the splash sent no request while offline.
        assertEquals(0, server.log.size());
        splash.binding.wifiButton.performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
        splash.binding.mobileDataButton.performClick();
        assertEquals("android.settings.NETWORK_OPERATOR_SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
        splash.binding.appDetailsButton.performClick();
        // The app-details button opens settings for this very package, identified by a package:
        // data Uri.
        assertEquals("package:" + splash.getPackageName(), shadowOf(splash).getNextStartedActivity().getDataString());

        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(network);
        // Retry must check connectivity again; the loading animation replaces the panel at once,
        // before the fetch has finished.
        splash.binding.retryButton.performClick();
        assertTrue(!shown(splash.binding.errorLayout));
        assertTrue(shown(splash.binding.loadingAnimation));
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
