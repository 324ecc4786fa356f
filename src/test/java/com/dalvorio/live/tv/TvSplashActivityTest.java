/*
 * Robolectric tests follow TvSplashActivity's startup. It resolves the API host from a stored
 * value or from remote config, fetches app.json, and then either opens TvActivity, shows the
 * update prompt or shows the error panel. Before each test a new StandInServer starts and the
 * RemoteConfig.URL_PROPERTY system property points at its remote_config.json. server.log records
 * each request line in order, and the tests check those lines to see which requests were made.
 */
package com.dalvorio.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import download.listener.PlaylistStore;
import model.AppDetail;
import remoteconfig.RemoteConfig;
import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TvSplashActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        // Must be set before the activity is built, since loading begins during setup().
        System.setProperty(RemoteConfig.URL_PROPERTY, server.url() + "remote_config.json");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Idles the main looper until done holds or 15 seconds pass; a timeout does not fail by
     * itself, so the assertions afterwards catch it.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    // First start: no stored host, so remote config names the host, then app.json routes to TvActivity.
    @Test
    public void launchLoadsConfigAndOpensTvActivity() throws Exception {
        TvSplashActivity splash = Robolectric.buildActivity(TvSplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TvActivity.class.getName(), next.getComponent().getClassName());
        AppDetail detail = (AppDetail) next.getSerializableExtra("appDetail");
        // versionCode 1 and the update URL come from the server's app.json.
        assertEquals(1, detail.versionCode);
        assertEquals(server.url() + "update.apk", detail.updateInfo);
        assertTrue(splash.isFinishing());
        // The host that remote config named is stored, so a later start can skip remote config.
        assertEquals(server.url(), PlaylistStore.getApiHost(splash));
        assertTrue(server.log.get(0).startsWith("GET /remote_config.json"));
        assertTrue(server.log.get(1).startsWith("GET /app.json"));
    }

    // A stored host is used as it is: no remote config request.
    @Test
    public void storedHostLoadsAppJsonDirectly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the host is stored before the activity starts.
        PlaylistStore.edit(context).putString("new_api_host", server.url()).commit();
        TvSplashActivity splash = Robolectric.buildActivity(TvSplashActivity.class).setup().get();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(TvActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Exactly one request means remote config was never fetched.
        assertEquals(1, server.log.size());
        assertTrue(server.log.get(0).startsWith("GET /app.json"));
    }

    // Another version code on the server shows the update prompt instead of moving on.
    @Test
    public void newerVersionShowsUpdatePrompt() throws Exception {
        // app.json now reports versionCode 2 instead of the 1 seen in the first test.
        server.set("versionCode", "2");
        TvSplashActivity splash = Robolectric.buildActivity(TvSplashActivity.class).setup().get();
        runUntil(() -> splash.updateFragment != null);
        // An extra idle lets the fragment create its view before the checks.
        ShadowLooper.idleMainLooper();

        assertNotNull(splash.updateFragment.getView());
        assertTrue(shown(splash.binding.updateFragmentContainer));
        assertTrue(!shown(splash.binding.loadingLayout));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    // With the server gone, remote config, then app.json are retried, then the error panel shows;
    // Retry starts loading again.
    @Test
    public void failedLoadsEndInErrorPanel() throws Exception {
        // Closing the server before launch makes every request fail.
        server.close();
        TvSplashActivity splash = Robolectric.buildActivity(TvSplashActivity.class).setup().get();
        runUntil(() -> shown(splash.errorBinding.errorLayout));

        assertTrue(shown(splash.errorBinding.errorLayout));
        assertTrue(!shown(splash.binding.loadingLayout));
        // The retries end with retryCount at 3.
        assertEquals(3, splash.retryCount);
        // After the failed loads, the stored host is PlaylistStore.MARKER_HOST.
        assertEquals(PlaylistStore.MARKER_HOST, PlaylistStore.getApiHost(splash));
        assertEquals("https://t.me/SampleTvChannel", splash.requestHolder.primaryUrl);

        splash.errorBinding.retryButton.performClick();
        // The click shows the loading layout at once, with no looper idle needed.
        assertTrue(shown(splash.binding.loadingLayout));
        assertTrue(!shown(splash.errorBinding.errorLayout));
    }

    // No network: the error panel shows after half a second without any request.
    @Test
    public void noNetworkShowsErrorPanel() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity shadow reports no active network and no network info.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        TvSplashActivity splash = Robolectric.buildActivity(TvSplashActivity.class).setup().get();
        // Advances the main looper's clock by 500 ms and runs the tasks due by then, so no real
        // time passes.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));

        assertTrue(shown(splash.errorBinding.errorLayout));
        assertTrue(!shown(splash.binding.loadingLayout));
        // No request reached the server.
        assertEquals(0, server.log.size());
    }
}
