/*
 * Robolectric tests of the TV update prompt. The local server reports a newer version code, so
 * TvSplashActivity shows its DownloadFragment. One test drives the prompt with D-pad keys through
 * downloading the package, starting the installer and choosing later. The other checks the error
 * toast when the server is gone. runUntil links the main looper and the background download by
 * polling with a time limit.
 */
package app.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalvorio.live.tv.TvActivity;
import com.dalvorio.live.tv.TvSplashActivity;
import com.tonyodev.fetch2.Fetch;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import remoteconfig.RemoteConfig;
import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    private StandInServer server;
    private TvSplashActivity splash;

    // The stand-in names version 2, so the TV splash shows the update prompt.
    @Before
    public void showPrompt() throws Exception {
        server = new StandInServer(0).set("versionCode", "2");
        // Points RemoteConfig at the local server's config file, so the splash fetches its
        // settings there.
        System.setProperty(RemoteConfig.URL_PROPERTY, server.url() + "remote_config.json");
        Fetch.progressIntervalMs = 0; // progress on every piece the stand-in sends
        splash = Robolectric.buildActivity(TvSplashActivity.class).setup().get();
        // The prompt is added only after the config arrives, so the test waits for both the
        // fragment and its view.
        runUntil(() -> splash.updateFragment != null && splash.updateFragment.getView() != null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 15 s and returns quietly on timeout, leaving the caller's next
        // assertions to fail. Idling the main looper runs posted UI callbacks, and the 10 ms sleep
        // gives the download and server threads time between checks.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private void press(int keyCode) {
        // Both halves are sent because the prompt clicks on key-up but may move its highlight on
        // key-down.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    // Each key-down moves TvSplashActivity's highlight on (download, later, install, download...),
    // but Enter's only from the hidden install button; Enter's key-up clicks the highlighted button.
    @Test
    public void downloadInstallThenLater() throws Exception {
        DownloadFragment prompt = splash.updateFragment;
        // This first Enter starts the download, as the progress sampled next shows.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        List<Integer> progress = new ArrayList<>();
        runUntil(() -> {
            String text = prompt.binding.progressText.getText().toString();
            // The text ends in a percent sign, e.g. "42%" parses to 42; a value is recorded only
            // when it differs from the last one, so repeats between idles are dropped.
            int percent = Integer.parseInt(text.substring(0, text.length() - 1));
            if (progress.isEmpty() || progress.get(progress.size() - 1) != percent) progress.add(percent);
            return prompt.isDownloaded;
        });
        assertTrue(progress.toString(), progress.size() > 2);
        // Each recorded value must exceed the one before, so progress never goes back.
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.toString(), progress.get(i) > progress.get(i - 1));
        assertEquals("Downloaded", prompt.binding.statusText.getText().toString());
        // The saved file must match the served package byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/update.apk")), Files.readAllBytes(prompt.apkFile().toPath()));

        // Taken off the queue so the next read returns the intent started by the key presses
        // below.
        shadowOf(splash).getNextStartedActivity(); // the installer, started once the file is there
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dalvorio.live.fileprovider/external_files/AppoloTv.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The last Enter leaves the prompt: TvActivity is started and the splash finishes.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(TvActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedDownloadShowsItsError() throws Exception {
        // Closed before the click, so the download's connection fails and its error reaches the
        // toast.
        server.close();
        splash.updateFragment.binding.downloadButton.performClick();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: Failed to connect"));
        assertTrue(!splash.updateFragment.isDownloaded);
    }
}
