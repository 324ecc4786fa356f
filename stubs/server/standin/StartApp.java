package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: runs a launcher activity under Robolectric against the stand-in server, lets
 * it settle (following the activities it starts), prints the texts the screen shows and writes a
 * PNG of the window.
 * mvn -q test -Dtest=StartApp -Dlauncher=tv|phone [-Dpng=target/screen.png] [-Dstandin.versionCode=2] [-Dstandin.down=true]
 * [-Dstandin.videoAd=true] [-Dplayer=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static final String TV = "com.dalvorio.live.tv.TvSplashActivity";
    public static final String PHONE = "com.dalvorio.live.SplashActivity";
    public static final String TV_PLAYER = "com.dalvorio.live.tv.TvPlayerActivity";
    public static final String PHONE_PLAYER = "com.dalvorio.live.PlayerActivity";

    /**
     * Runs the main looper until nothing has happened for a second and a half (or timeoutMs has
     * passed), starting each activity of this app that the shown one starts. Returns the last one.
     */
    public static Activity settle(Activity activity, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        return activity;
    }

    /** The texts of the views that are shown, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A caption matched to a hidden button's width has none (layouts' ButtonWord).
        if (!view.isShown() || view.getWidth() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        boolean tv = !"phone".equals(System.getProperty("launcher", "tv"));
        RuntimeEnvironment.setQualifiers(tv ? "w960dp-h540dp-land-television-mdpi" : "w360dp-h640dp-port-xhdpi");
        try (StandInServer server = new StandInServer(Integer.getInteger("port", 0))) {
            server.set("versionCode", System.getProperty("standin.versionCode", "1"));
            if (Boolean.getBoolean("standin.videoAd")) {
                server.set("videoAd", server.url() + "media/video.mov");
            }
            if (Boolean.getBoolean("standin.down")) {
                server.close();
            }
            System.setProperty(remoteconfig.RemoteConfig.URL_PROPERTY, server.url() + "remote_config.json");
            Class<? extends Activity> launcher = Class.forName(tv ? TV : PHONE).asSubclass(Activity.class);
            Activity shown = settle(Robolectric.buildActivity(launcher).setup().get(), 30000);
            if (Boolean.getBoolean("player")) {
                // That launcher's player on the stand-in's live stream, with its controls shown.
                JSONObject link = new JSONObject().put("name", "HLS").put("link", server.url() + "live/stream.m3u8");
                Intent intent = new Intent().putExtra("title", "Stand-in")
                        .putExtra("links", new JSONObject().put("links", new JSONArray().put(link)).toString());
                Class<? extends Activity> player = Class.forName(tv ? TV_PLAYER : PHONE_PLAYER).asSubclass(Activity.class);
                shown = settle(Robolectric.buildActivity(player, intent).setup().visible().get(), 5000);
                PlayerView view = shown.findViewById(app.misc.Id.player_view);
                view.setControllerShowTimeoutMs(0);
                view.showController();
                ShadowLooper.idleMainLooper();
            }
            System.out.println("== " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            for (String text : shownTexts(root)) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("png", "target/screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== window written to " + png);
        }
    }
}
