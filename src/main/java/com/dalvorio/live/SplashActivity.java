package com.dalvorio.live;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.home.DownloadFragment;
import app.misc.ErrorActionClickListener;
import app.misc.Id;
import app.misc.SplashMainLauncher;
import app.misc.Xml;
import app.player.internal.RunnableTask;

import callbacks.SplashCallback;
import callbacks.SplashHost;

import com.dalvorio.live.app.ProApplication;

import components.ComponentContainer;

import databinding.ActivitySplashBinding;

import download.listener.PlaylistStore;

import model.AppDetail;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import settings.ConfigSettingsBuilder;

import tasks.ConfigTask;

import async.TaskRunner;

import update.UpdateViewModel;

/**
 * The phone launcher. Like the TV splash it reads app.json from the stored API host, falls back to
 * remote config, retries, and then opens the update prompt or the main screen. Without network,
 * or after the retries, it shows the offline panel (ly_offline). The answers come through the same
 * SplashCallback kinds 8 and 9 as on TV.
 */
public class SplashActivity extends SplashHost {

    /** Stored state is reset to this before each fresh load. */
    public static final int SPLASH_STATE = 0;

    public ActivitySplashBinding binding;
    public ProApplication app;
    /** The app detail read from app.json; handed to MainActivity as "appDetail". */
    public AppDetail detailForMain;
    public int versionCode;
    /** Counts failed loads: 0 switches to remote config, 1 reloads app.json, then the panel shows. */
    public int retryCount;
    /** True while a load is running. */
    public boolean loading;
    /** Once true, loadData uses remote config even if the stored host is an ordinary URL. */
    public boolean useFallbackHost;
    public DownloadFragment updateFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // On P and later the long code is cast to int, which keeps its low 32 bits: the same
            // number versionCode gives.
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
            binding.appVersionText.setText("Version: " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // versionCode stays 0 and is compared with the server's code as it is.
        }

        app = (ProApplication) getApplication();
        PlaylistStore.setState(this, SPLASH_STATE);
        requestHolder = new AppDetail();
        // The kind number picks each offline-panel button's action. All four are given this
        // activity.
        binding.retryButton.setOnClickListener(new ErrorActionClickListener(this, 0));
        binding.wifiButton.setOnClickListener(new ErrorActionClickListener(this, 1));
        binding.mobileDataButton.setOnClickListener(new ErrorActionClickListener(this, 2));
        binding.appDetailsButton.setOnClickListener(new ErrorActionClickListener(this, 3));
        loadData();
    }

    /**
     * Loads the app detail: from remote config when the stored host is the marker (or after a
     * failure), otherwise app.json from the stored host. Without network the offline panel shows
     * after 500 ms.
     */
    public final void loadData() {
        loading = true;
        if (!isNetworkAvailable()) {
            // The offline panel comes from RunnableTask kind 12. Posting it on the main looper
            // keeps the view change on the UI thread, whichever thread called loadData.
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(12, this), 500);
            return;
        }
        String url = PlaylistStore.getApiHost(this);
        // handleRetry sets useFallbackHost after the first failed load, so from then on the stored
        // host is skipped.
        if (useFallbackHost || url.equals(PlaylistStore.MARKER_HOST)) {
            RemoteConfig remoteConfig = ((RemoteConfigComponent) ComponentContainer.getInstance()
                    .get(RemoteConfigComponent.class)).get();
            ConfigSettingsBuilder builder = new ConfigSettingsBuilder(3);
            // An interval of 0 lets every fetch reach the server.
            builder.minimumFetchInterval = 0L;
            TaskRunner.submit(remoteConfig.executor, new ConfigTask(2, remoteConfig, new ConfigSettingsBuilder(builder)));
            // Defaults are set before fetch, so keys the server lacks still read from the bundled
            // XML.
            remoteConfig.setDefaults(Xml.remote_config_defaults);
            // The fetch answer goes to SplashCallback kind 8, which is given this config.
            remoteConfig.fetch().addListener(new SplashCallback(8, this, remoteConfig));
        } else {
            loadAppJson(url);
        }
    }

    public final void loadAppJson(String url) {
        if (!isNetworkAvailable()) {
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(12, this), 500);
            return;
        }
        // The file name is appended as is, so the stored host must end with a slash: a host of
        // "h/api/" gives "h/api/app.json". Answers go to SplashCallback kind 9, which is given
        // url.
        PlaylistStore.load(this, url.concat("app.json"), null, new SplashCallback(9, this, url), false);
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // This only checks that a default network exists, not that it reaches the server. A dead
        // connection fails later, in the load itself.
        return cm.getActiveNetwork() != null;
    }

    public final void handleRetry(String url) {
        // Every later start goes to remote config first, as on TV.
        PlaylistStore.edit(this).putString("new_api_host", PlaylistStore.MARKER_HOST).apply();
        // retryCount counts the failures handled so far. The first switches to remote config, the
        // second reloads app.json from url, and the third shows the error panel. The count is
        // raised after the branch, so each branch sees only earlier failures.
        if (retryCount == 0) {
            useFallbackHost = true;
            loadData();
        } else if (retryCount < 2) {
            loadAppJson(url);
        } else {
            loading = false;
            binding.loadingAnimation.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
        }
        retryCount++;
    }

    /** A different version code on the server opens the update prompt; otherwise the main screen. */
    public final void routeAfterSplash() {
        detailForMain = appDetail;
        loading = false;
        // Any difference opens the prompt, including a server code lower than the installed one. A
        // versionCode left at 0 differs from any non-zero server code.
        if (appDetail.versionCode != versionCode) {
            binding.loadingAnimation.setVisibility(View.GONE);
            binding.updateFragmentContainer.setVisibility(View.VISIBLE);
            UpdateViewModel viewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
            viewModel.currentVersionCode = versionCode;
            viewModel.appId = appId;
            viewModel.updateInfo = appDetail.updateInfo;
            // The prompt goes on to the main screen through this callback.
            viewModel.callback = new SplashMainLauncher(this)::openMainScreen;
            updateFragment = new DownloadFragment();
            // commit() is asynchronous, so the fragment attaches on a later frame.
            getSupportFragmentManager().beginTransaction().add(Id.update_fragment_container, updateFragment).commit();
        } else {
            new SplashMainLauncher(this).openMainScreen();
        }
    }
}
