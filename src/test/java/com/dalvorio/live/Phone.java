package com.dalvorio.live;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dalvorio.live.room.db.AppDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import download.listener.PlaylistStore;
import remoteconfig.RemoteConfig;
import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** What the phone tests share: the stand-in server, waiting on the main looper, the main screen. */
abstract class Phone {
    /**
     * A new server is started for every test, so its URL is read from it and never fixed.
     */
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        // The property must point at this test's server before anything reads the remote config.
        System.setProperty(RemoteConfig.URL_PROPERTY, server.url() + "remote_config.json");
        // This drops an instance a previous test left open, so each test opens the database
        // afresh.
        closeDatabase();
    }

    /** What a restart does to the database: the open one goes, the next use opens the file again. */
    static void closeDatabase() throws Exception {
        // The private static field is reached by its name "instance". If it is renamed, this
        // throws NoSuchFieldException.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        // The old instance is closed before it is cleared, so the file is not left open.
        if (field.get(null) != null) ((AppDatabase) field.get(null)).close();
        field.set(null, null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The wait is limited to 15 s of wall-clock time and then returns quietly, so the caller's
        // next assertion reports the failure. The sleeps give background threads time to run.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** MainActivity as the phone splash screen opens it, with the stand-in's app detail. */
    ActivityController<MainActivity> main() throws Exception {
        // commit() writes at once, so the splash screen reads this host when it starts.
        PlaylistStore.edit(RuntimeEnvironment.getApplication()).putString("new_api_host", server.url()).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Starting MainActivity with the intent the splash screen sent keeps the extras it passed
        // on.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }
}
