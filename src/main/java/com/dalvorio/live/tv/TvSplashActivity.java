/*
 * Runs the TV splash screen. onCreate binds the layout's views by hand, throwing with the missing
 * view's resource name when one is absent, and shows the installed version. It then goes straight
 * to TvPlayerActivity if the application already has a config, or starts loading. Loading first
 * waits for a network. It then reads app.json from the stored API host, or fetches remote config
 * when the fallback flag is set or the host equals the marker string that handleRetry writes. Each
 * handleRetry call moves one step further through these paths. routeAfterSplash opens TvActivity
 * or shows an update fragment whose buttons dispatchKeyEvent drives from the remote.
 */
package com.dalvorio.live.tv;

import callbacks.SplashCallback;
import callbacks.SplashHost;

import components.ComponentContainer;

import app.misc.Id;
import app.misc.Layout;
import app.misc.Xml;
import app.misc.ColorResources;

import androidx.lifecycle.ViewModelProvider;

import app.home.DownloadFragment;

import model.AppDetail;

import databinding.SplashBinding;

import app.tv.listener.SplashButtonListener;

import settings.ConfigSettingsBuilder;

import download.listener.PlaylistStore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.dalvorio.live.app.ProApplication;

import compat.CompatSetup;

import tasks.ConfigTask;

import binding.ErrorBinding;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import app.player.internal.RunnableTask;
import actions.UpdateTask;
import async.TaskRunner;
import update.UpdateViewModel;

public class TvSplashActivity extends SplashHost {

    /**
     * Passed to PlaylistStore.setState in onCreate whenever loading has to start.
     */
    public static final int DEFAULT_STATE = 0;

    public SplashBinding binding;
    public ErrorBinding errorBinding;
    /**
     * Counts handleRetry calls. Its value before the increment picks the next step: 0 forces
     * remote config, 1 reloads app.json, and 2 or more shows the error layout.
     */
    public int retryCount = 0;
    /**
     * Set in onCreate from the installed package, compared in routeAfterSplash and handed to the
     * update view model. It stays 0 if the package lookup fails.
     */
    public int versionCode;
    public ProApplication app;
    /**
     * Set by the first handleRetry call. Once true, fetchRemoteConfig always takes the remote
     * config branch, whatever host is stored.
     */
    public boolean useFallbackHost = false;
    /**
     * Stays null until routeAfterSplash shows an update. Once set, dispatchKeyEvent stops passing
     * keys to the superclass and uses them to move and click the fragment's buttons.
     */
    public DownloadFragment updateFragment;

    /**
     * Back is handled on key release. With the update prompt showing, every key-down except Back
     * moves the red highlight (Enter and DPAD_CENTER only while the highlighted button is not
     * shown), and Enter or DPAD_CENTER on release clicks the highlighted button.
     * All other keys are consumed.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        int actionCode = event.getAction();

        // FORZA IL BACK
        if (actionCode == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            super.onBackPressed();
            return true;
        }

        // Se NON usiamo il fragment → usa handler standard
        if (updateFragment == null || keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }

        // Navigazione pulsanti nel fragment
        // Enter or DPAD_CENTER keeps a shown highlight where it is; at the start the highlight is on
        // the install button, which shows only once the update is downloaded.
        Button highlighted = updateFragment.focusedButton == 0 ? updateFragment.binding.firstButton
                : updateFragment.focusedButton == 2 ? updateFragment.binding.thirdButton : updateFragment.binding.secondButton;
        boolean select = keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
        // Example: focusedButton is 1 and a DPAD key goes down, so firstButton turns red and focus
        // becomes 0. If Enter goes down while the highlighted button is visible, this block is
        // skipped and the event is consumed at the end without moving.
        if (actionCode == KeyEvent.ACTION_DOWN && !(select && highlighted.getVisibility() == View.VISIBLE)) {

            // Each key-down rotates the highlight 1 → 0 → 2 → 1. The buttons that are not
            // highlighted get app_color or midnight_blue tints.
            if (updateFragment.focusedButton == 1) {

                ((Button) updateFragment.binding.firstButton).setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                ((Button) updateFragment.binding.secondButton).setBackgroundTintList(ColorStateList.valueOf(updateFragment.requireContext().getColor(ColorResources.app_color)));
                ((Button) updateFragment.binding.thirdButton).setBackgroundTintList(ColorStateList.valueOf(updateFragment.requireContext().getColor(ColorResources.midnight_blue)));
                updateFragment.focusedButton = 0;
                return true;

            } else if (updateFragment.focusedButton == 0) {

                ((Button) updateFragment.binding.thirdButton).setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                ((Button) updateFragment.binding.firstButton).setBackgroundTintList(ColorStateList.valueOf(updateFragment.requireContext().getColor(ColorResources.app_color)));
                ((Button) updateFragment.binding.secondButton).setBackgroundTintList(ColorStateList.valueOf(updateFragment.requireContext().getColor(ColorResources.app_color)));
                updateFragment.focusedButton = 2;
                return true;

            } else {

                ((Button) updateFragment.binding.secondButton).setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                ((Button) updateFragment.binding.firstButton).setBackgroundTintList(ColorStateList.valueOf(updateFragment.requireContext().getColor(ColorResources.app_color)));
                ((Button) updateFragment.binding.thirdButton).setBackgroundTintList(ColorStateList.valueOf(updateFragment.requireContext().getColor(ColorResources.midnight_blue)));
                updateFragment.focusedButton = 1;
                return true;
            }
        }

        // The key-down of Enter or DPAD_CENTER left a shown highlight where it was, so the click
        // goes to the button the user sees highlighted.
        if (actionCode == KeyEvent.ACTION_UP && (
                keyCode == KeyEvent.KEYCODE_ENTER ||
                        keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {

            // focusedButton 0 clicks firstButton and 2 clicks thirdButton. Any other value clicks
            // secondButton.
            if (updateFragment.focusedButton == 0) {
                ((Button) updateFragment.binding.firstButton).callOnClick();
                return true;
            }
            if (updateFragment.focusedButton == 2) {
                ((Button) updateFragment.binding.thirdButton).callOnClick();
                return true;
            }

            ((Button) updateFragment.binding.secondButton).callOnClick();
            return true;
        }

        // Con il fragment attivo gli altri tasti vengono consumati
        return true;
    }

    // Apre URL esterni
    public final void openUrl(String url) {
        // With no app to handle the view intent, the exception's message is shown as a toast
        // instead of crashing.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CompatSetup.apply();
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root itself becomes the content view once every child
        // lookup succeeds.
        View view = getLayoutInflater().inflate(Layout.activity_tv_splash, null, false);
        // missingId always holds the id being looked up in the root, so the throw after the block
        // names the view that was not found.
        int missingId = Id.app_version_txt;
        TextView appVersionText = (TextView) ViewBindings.findChildViewById(view, missingId);
        // Any missing root view leaves this block, either by falling out of the if or through
        // break findViews. Execution then reaches the throw that uses missingId. Only full success
        // returns from inside.
        findViews:
        {
            if (appVersionText != null) {
                missingId = Id.error;
                View errorView = ViewBindings.findChildViewById(view, missingId);
                if (errorView != null) {
                    // These ids are looked up inside the error view, so a missing button is
                    // reported by the throw just below the block, using the error view's
                    // resources.
                    int missingButtonId = Id.retry_btn;
                    Button retryButton = (Button) ViewBindings.findChildViewById(errorView, missingButtonId);
                    if (retryButton != null) {
                        missingButtonId = Id.tg_btn;
                        Button telegramButton = (Button) ViewBindings.findChildViewById(errorView, missingButtonId);
                        if (telegramButton != null) {
                            missingButtonId = Id.web_btn;
                            Button webButton = (Button) ViewBindings.findChildViewById(errorView, missingButtonId);
                            if (webButton != null) {
                                ErrorBinding errorLayout = new ErrorBinding((LinearLayout) errorView, retryButton,
                                        telegramButton, webButton, 11);
                                missingId = Id.icon;
                                // The icon and the splash animation view are only checked for
                                // presence and are not kept in the binding.
                                if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                                    missingId = Id.loading_layout;
                                    LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                    if (loadingLayout != null) {
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        missingId = Id.splash_anim_view;
                                        if ((LottieAnimationView) ViewBindings.findChildViewById(view, missingId) != null) {
                                            missingId = Id.update_fragment_container;
                                            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view,
                                                    missingId);
                                            if (container != null) {
                                                binding = new SplashBinding(rootLayout, appVersionText, errorLayout,
                                                        loadingLayout, container);
                                                errorBinding = errorLayout;

                                                setContentView(rootLayout);

                                                // Carica info app + telegram
                                                try {
                                                    // The version code is read from the installed
                                                    // package. On API 29 and above the long code is cast
                                                    // to int, which keeps only its low 32 bits.
                                                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                        versionCode = (int) pInfo.getLongVersionCode();
                                                    } else {
                                                        versionCode = pInfo.versionCode;
                                                    }

                                                    // The shown text is a fixed label followed by
                                                    // versionName. It is not set if the lookup below
                                                    // fails.
                                                    String versionText = "Telegram: @SampleTvChannel ❤️ Version: " + pInfo.versionName;
                                                    ((TextView) binding.appVersionText).setText(versionText);

                                                } catch (PackageManager.NameNotFoundException e) {
                                                    e.printStackTrace();
                                                }

                                                app = (ProApplication) getApplication();

                                                // A config already on the application skips all
                                                // loading. The activity then moves to
                                                // TvPlayerActivity and finishes.
                                                if (app.config != null) {
                                                    // app già inizializzata
                                                    startActivity(new Intent(this, TvPlayerActivity.class));
                                                    finish();
                                                } else {
                                                    // The retry, telegram and web buttons each get a
                                                    // SplashButtonListener with its own second argument.
                                                    // requestHolder is reset before the first fetch.
                                                    PlaylistStore.setState(this, DEFAULT_STATE);

                                                    ((Button) errorBinding.retryButton).setOnClickListener(new SplashButtonListener(this, 0));

                                                    requestHolder = new AppDetail();

                                                    ((Button) errorBinding.telegramButton).setOnClickListener(new SplashButtonListener(this, 1));

                                                    ((Button) errorBinding.webButton).setOnClickListener(new SplashButtonListener(this, 2));

                                                    fetchRemoteConfig();
                                                }
                                                // Returning here is the only way out without
                                                // throwing.
                                                return;
                                            }
                                        }
                                    }
                                }
                                // The webButton lookup succeeded, so the failure was a root view.
                                // missingId already names it for the throw after the block.
                                break findViews;
                            }
                        }
                    }
                    // Reached only when the retry, telegram or web button is missing.
                    // missingButtonId holds the id that failed.
                    String resourceName = errorView.getResources().getResourceName(missingButtonId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadAppJson(String url) {
        // Without a network, RunnableTask(21, this) is posted to the main looper after 500 ms and
        // nothing is loaded now.
        if (!isNetworkAvailable()) {
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(21, this), 500);
            return;
        }

        // The base URL is joined directly to app.json, so it must end with a slash. For example,
        // .../api/ becomes .../api/app.json.
        String appJsonUrl = url.concat("app.json");
        // The callback also gets the base URL, which it can pass on to later steps such as
        // handleRetry.
        PlaylistStore.load(this, appJsonUrl, null,
                new SplashCallback(9, this, url), false);
    }

    // Scarica la configurazione remota
    public final void fetchRemoteConfig() {
        // Uses the same 500 ms delayed post as loadAppJson when there is no network.
        if (!isNetworkAvailable()) {
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(21, this), 500);
            return;
        }

        String url = PlaylistStore.getApiHost(this);

        // The remote config branch runs when the first retry has set useFallbackHost, or when the
        // stored host equals the marker string that handleRetry writes. Otherwise app.json is read
        // from the stored host.
        if (useFallbackHost || url.equals("https://error_pro.com")) {

            RemoteConfig remoteConfig = ((RemoteConfigComponent) ComponentContainer.getInstance()
                    .get(RemoteConfigComponent.class)).get();

            ConfigSettingsBuilder builder = new ConfigSettingsBuilder(3);
            // A minimum fetch interval of 0 puts no wait on this fetch. The settings are then
            // copied into a new builder for ConfigTask.
            builder.minimumFetchInterval = 0L;
            ConfigSettingsBuilder settings = new ConfigSettingsBuilder(builder);

            ConfigTask configTask = new ConfigTask(2, remoteConfig, settings);
            TaskRunner.submit(remoteConfig.executor, configTask);

            // Defaults come from an XML resource and are set before fetch is called, so fetch
            // results arrive on top of them.
            remoteConfig.setDefaults(Xml.remote_config_defaults);

            remoteConfig.fetch().addListener(
                    new SplashCallback(8, this, remoteConfig)
            );

        } else {
            loadAppJson(url);
        }
    }

    // Controlla la connessione
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // API 28 and below ask NetworkInfo whether the active network is connected. Newer versions
        // only check that an active network exists.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } else {
            return cm.getActiveNetwork() != null;
        }
    }

    // Gestisce retry server
    public final void handleRetry(String url) {
        // Every call stores the marker host under new_api_host before branching, whichever branch
        // runs.
        PlaylistStore.edit(this).putString("new_api_host", "https://error_pro.com").apply();

        // Trace: the first call sees 0 and switches to remote config, the second sees 1 and
        // reloads app.json from url, and the third sees 2 and hides loading in favour of the error
        // layout.
        if (retryCount == 0) {
            useFallbackHost = true;
            fetchRemoteConfig();

        } else if (retryCount < 2) {
            loadAppJson(url);

        } else {
            ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
            ((LinearLayout) errorBinding.errorLayout).setVisibility(View.VISIBLE);
        }

        // The increment comes after the branch, so each branch sees the count from before this
        // call.
        retryCount++;
    }

    // Dopo il caricamento config
    public final void routeAfterSplash() {

        // Any difference counts, higher or lower. For example, an installed 40 against a loaded 41
        // or 39 shows the update, while 40 against 40 opens TvActivity.
        if (appDetail.versionCode != versionCode) {
            // nuova versione disponibile

            ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
            ((FragmentContainerView) binding.updateFragmentContainer).setVisibility(View.VISIBLE);

            // The view model belongs to the activity, and it gets the installed version code,
            // appId and the update info before the fragment is added.
            UpdateViewModel viewModel = (UpdateViewModel) new ViewModelProvider(TvSplashActivity.this)
                    .get(UpdateViewModel.class);

            viewModel.currentVersionCode = versionCode;
            viewModel.appId = appId;
            viewModel.updateInfo = appDetail.updateInfo;

            viewModel.callback = new UpdateTask(28, this);

            // Setting the field before the commit means key events go to button navigation as soon
            // as routeAfterSplash returns.
            updateFragment = new DownloadFragment();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(Id.update_fragment_container, updateFragment, null);
            transaction.commit();

        } else {
            // appDetail goes to TvActivity as an extra, and the splash activity then finishes.
            Intent i = new Intent(this, TvActivity.class);
            i.putExtra("appDetail", appDetail);
            startActivity(i);
            finish();
        }
    }
}
