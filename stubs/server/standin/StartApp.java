package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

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
 * [-Dstandin.videoAd=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static final String TV = "com.dalvorio.live.tv.TvSplashActivity";
    public static final String PHONE = "com.dalvorio.live.SplashActivity";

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
        if (!view.isShown()) {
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
