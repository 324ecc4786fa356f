/*
 * A single adapter class that plays many unrelated callback roles, chosen by the integer type
 * passed to its constructor, with target holding the object each role works on. The roles include
 * menu and toolbar event routing, bottom-navigation handling for the main activity,
 * permission-result delivery to fragments, window-inset handling for a navigation view, crash and
 * analytics breadcrumb reporting, load-result forwarding to a retrying loader, and reading
 * notification parameters out of a Bundle. Every role method casts target to the type that role
 * expects, so the constructor and the method called must match. The static helpers build event
 * JSON, strip key prefixes, check the silent flag and launch an APK install.
 */
package app.events;

import recorder.Recorder;


import app.misc.Id;
import app.misc.MainMenuHandler;

import dispatch.DispatchTask;

import tasks.Task;

import insets.WindowInsetsHelper;
import insets.InsetsDelegate;
import insets.Callback;
import insets.InsetsCompat;

import crash.AnalyticsReceiver;
import crash.BreadcrumbTask;
import crash.CrashHandler;
import crash.SessionController;
import crash.TaskAwaiter;
import crash.UncaughtTask;

import loader.LoadEventInfo;
import loader.LoadErrorActions;
import loader.LoadEventListener;

import loaderror.LoadErrorAction;

import loading.RetryingLoader;

import loadstate.CancelState;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.E_2;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.I_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerFields;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Y_2;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.dalvorio.live.MainActivity;

import appbar.ActionBarDelegate;
import appbar.WindowCallback;

import navigation.InsetsHelper;


import callbacks.MenuCallbackWrapper;

import kotlin.jvm.internal.Intrinsics;

import core.ListenerRegistry;
import androidx.lifecycle.ViewModelProvider;
import com.tonyodev.fetch2.Fetch;

import download.listener.DownloadListenerDispatcher;

import display.ProgressDisplay;

import app.home.CategoryFragment;

import graphics.InsetValues;


import app.animation.AdapterHost;

import json.Config;
import json.JsonWriter;

import settings.Flags;

import sqlite.DatabaseAdapter;

import sqlitehelper.OpenHelper;

import state.StateHolder;

import storage.Database;

import text.EditTextHelper;

import app.viewmodel.CategoryViewModel;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import executors.ExecutorGroup;

import menu.ItemEntry;
import menu.ItemHandler;
import menu.MenuHost;
import menu.MenuBuilder;
import menu.MenuItemImpl;

import menuview.Collapsible;
import menuview.ActionMenuCallback;
import menuview.MenuViewCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback adapter; {@link #type} selects which role an instance plays
 * and {@link #target} holds the object it works on.
 */
public final class EventAdapter implements EventListener, breadcrumbs.SaveCallback, reporting.Reporter, storage.FileOpener, LoadEventListener, pipes.Pipe, activity.result.ResultCallback, listeners.Listener, ExecutorGroup, MenuHost, Callback, Collapsible, MenuViewCallback, progress.Listener {
    /**
     * Set once by a constructor; onMenuChanged and onMenuItemSelected branch on it, where 17 and
     * 22 have their own handling and any other value takes the default path.
     */
    public final int type;
    /**
     * Left null by the (int, boolean) constructor. setReceiver replaces it later, and onEvent
     * checks it for null because of that. A role method run on the wrong kind of target throws
     * ClassCastException.
     */
    public Object target;

    /**
     * For example, "login" with a bundle {method="email"} gives
     * {"name":"login","parameters":{"method":"email"}}. Every bundle key is copied as-is into the
     * parameters object.
     */
    public static String toEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }

    public static EventAdapter obtainCollectionItem(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        // Wraps the platform collection-item info in an adapter of type 1, so the info object
        // becomes target.
        return new EventAdapter(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }

    public static String stripPrefix(String str) {
        // "gcm.n." is six characters, so "gcm.n.title" becomes "title". Keys without that prefix
        // come back unchanged. It is used only to shorten keys in log messages.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    private final void onClosed(MenuBuilder menuBuilder) {
    }

    /**
     * target must be a Config. Its encoders and the ignore-nulls setting drive the writer. The
     * writer is flushed so the StringWriter holds all output, and on IOException whatever was
     * written so far is returned.
     */
    public String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            Config config = (Config) this.target;
            JsonWriter jsonWriter = new JsonWriter(stringWriter, config.encoders, config.valueEncoders, config.defaultEncoder, config.ignoreNulls);
            jsonWriter.add(obj);
            jsonWriter.finish();
            jsonWriter.writer.flush();
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    public Bundle getFilteredData() {
        // Filters a copy and loops over the original key set, so removing keys never changes the
        // set being iterated. Only keys starting with "google.c.a." and the key "from" survive.
        Bundle bundle2 = new Bundle((Bundle) this.target);
        for (String str : ((Bundle) this.target).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    /**
     * Only a true flag records the value in the target Recorder; a false flag records nothing.
     */
    public void dispatchFlag(int i, boolean z) {
        Recorder recorder = (Recorder) this.target;
        if (z) {
            recorder.add(i);
            return;
        }
        recorder.getClass();
    }

    public void enqueueTask(AdapterHost adapterHost) {
        // The host is wrapped in a dispatcher of kind 0, and that dispatcher is what gets
        // registered as a listener on the download queue held in target.
        DownloadListenerDispatcher downloadListenerDispatcher = new DownloadListenerDispatcher(0, adapterHost);
        Fetch taskQueue = (Fetch) this.target;
        taskQueue.getClass();
        taskQueue.addListener(downloadListenerDispatcher);
    }

    @Override
    public void onResult(Object obj) {
        // The map pairs permission names with grant results. keySet and values of one map iterate
        // in the same order, so permissions[i] matches results[i].
        Map map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] results = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            // true becomes 0 and false becomes -1. For {CAMERA=true, MIC=false} this gives results
            // [0, -1].
            results[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentManagerFields fragmentManager = (FragmentManagerFields) this.target;
        // Pending requests are consumed oldest first. A result that arrives with none queued is
        // only logged.
        I_2 request = (I_2) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = request.u;
        // The request holds the fragment's key, and the fragment is looked up by it. If that
        // fragment is gone, the result is dropped after a warning.
        androidx.fragment.app.Fragment fragment = fragmentManager.c.g(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onRequestPermissionsResult(request.v, permissions, results);
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsetsCompat) {
        boolean z;
        int i;
        navigation.NavigationViewFields navigationView = (navigation.NavigationViewFields) this.target;
        if (navigationView.v == null) {
            navigationView.v = new Rect();
        }
        // The raw inset rectangle is kept on the view and created on first use.
        navigationView.v.set(windowInsetsCompat.getLeft(), windowInsetsCompat.getTop(), windowInsetsCompat.getRight(), windowInsetsCompat.getBottom());
        InsetsHelper navigationViewPresenter = navigationView.C;
        navigationViewPresenter.getClass();
        int systemWindowInsetTop = windowInsetsCompat.getTop();
        // Top padding is recomputed only when the top inset changes. With a top inset of 24, an
        // empty header and top padding enabled, the menu gets padding 24. Once the header has a
        // child, it gets 0.
        if (navigationViewPresenter.topInset != systemWindowInsetTop) {
            navigationViewPresenter.topInset = systemWindowInsetTop;
            if (navigationViewPresenter.headerLayout.getChildCount() > 0 || !navigationViewPresenter.applyTopPadding) {
                i = 0;
            } else {
                i = navigationViewPresenter.topInset;
            }
            View view2 = navigationViewPresenter.menuView;
            view2.setPadding(0, i, 0, view2.getPaddingBottom());
        }
        View view3 = navigationViewPresenter.menuView;
        // Bottom padding always follows the bottom inset, even when the top inset did not change.
        view3.setPadding(0, view3.getPaddingTop(), 0, windowInsetsCompat.getBottom());
        // Passes the same insets on to the header so its own children can react to them.
        WindowInsetsHelper.dispatchApplyInsets(navigationViewPresenter.headerLayout, windowInsetsCompat);
        InsetsDelegate impl = windowInsetsCompat.impl;
        // Drawing is turned on only when the system window insets are not all zero and the other
        // field checked here is non-null.
        if (!impl.getSystemWindowInsets().equals(InsetValues.NONE) && navigationView.u != null) {
            z = false;
        } else {
            z = true;
        }
        navigationView.setWillNotDraw(z);
        navigationView.postInvalidateOnAnimation();
        // The returned insets have the system window insets consumed, so they do not reach views
        // further along.
        return impl.consumeSystemWindowInsets();
    }

    @Override
    public void onEvent(String event, Bundle arguments) {
        AnalyticsReceiver analyticsReceiver = (AnalyticsReceiver) this.target;
        if (analyticsReceiver != null) {
            try {
                // The "$A$:" prefix marks this breadcrumb as coming from an analytics event.
                String breadcrumb = "$A$:" + toEventJson(event, arguments);
                SessionController sessionController = analyticsReceiver.session;
                // The timestamp is milliseconds since the session started. The write itself runs
                // on the session's common worker, not on the calling thread.
                long elapsedMillis = System.currentTimeMillis() - sessionController.startTime;
                sessionController.workers.common.submit(new BreadcrumbTask(sessionController, elapsedMillis, breadcrumb, 0));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
            }
        }
    }

    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, MenuItemImpl menuItem) {
        ((ItemHandler) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void onItemSelected(MenuBuilder menuBuilder, MenuItemImpl menuItem) {
        ItemHandler menuHostHelper = (ItemHandler) this.target;
        // The null token clears every pending callback and message before a new one is scheduled.
        menuHostHelper.handler.removeCallbacksAndMessages((Object) null);
        ArrayList arrayList = menuHostHelper.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Finds this menu's entry and takes the entry after it, or null if it is last. With
            // entries [A, B, C], selecting in B passes C, and selecting in C passes null.
            if (menuBuilder == ((ItemEntry) arrayList.get(i)).owner) {
                int i2 = i + 1;
                ItemEntry menuProvider = null;
                if (i2 < arrayList.size()) {
                    menuProvider = (ItemEntry) arrayList.get(i2);
                }
                DispatchTask runnable = new DispatchTask(this, menuProvider, menuItem, menuBuilder, 9);
                // The dispatch runs 200 ms later and is tagged with the menu as its token, so
                // onMenuClosed can cancel it.
                long uptime = SystemClock.uptimeMillis() + 200;
                menuHostHelper.handler.postAtTime(runnable, menuBuilder, uptime);
                return;
            }
        }
    }

    @Override
    public void onMenuChanged(MenuBuilder menuBuilder) {
        switch (this.type) {
            case 17:
                ActionBarDelegate actionBarDelegate = (ActionBarDelegate) this.target;
                boolean overflowShowing = actionBarDelegate.decorToolbar.toolbar.isOverflowMenuShowing();
                WindowCallback windowCallback = actionBarDelegate.windowCallback;
                // While the overflow menu is showing, a menu change closes panel 108. Otherwise
                // the panel opens only if onPreparePanel accepts the menu.
                if (overflowShowing) {
                    windowCallback.onPanelClosed(108, menuBuilder);
                    return;
                } else if (windowCallback.onPreparePanel(0, (View) null, menuBuilder)) {
                    windowCallback.onMenuOpened(108, menuBuilder);
                    return;
                } else {
                    return;
                }
            case 22:
                return;
            default:
                // Roles other than 17 and 22 forward the change to the menu view's callback, when
                // one is set.
                MenuHost callback = ((menuview.ActionMenuFields) this.target).P;
                if (callback != null) {
                    callback.onMenuChanged(menuBuilder);
                    return;
                }
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        int i;
        switch (this.type) {
            case 17:
                // Roles 17 and 22 always return false, even after role 22 has acted on the
                // selection.
                break;
            case 22: {
                // Kind 22's target is the app's bottom-navigation listener (MainMenuHandler).
                Object listener = this.target;
                if (listener != null) {
                    MainMenuHandler handler = (MainMenuHandler) listener;
                    int mode = MainActivity.mode;
                    MainActivity activity = handler.activity;
                    // Runs before every tab switch. Any item that is neither sports nor categories
                    // falls through to showHome.
                    activity.prepareNavigation();
                    int itemId = menuItem.getItemId();
                    if (itemId == Id.navigation_sports) {
                        activity.showSports();
                        break;
                    }
                    if (itemId == Id.navigation_categories) {
                        // Create the categories screen on first use
                        if (activity.categoriesFragment == null) {
                            // The categories fragment and its view model are set up only the first
                            // time this tab is chosen. The view model gets the activity's category
                            // data and a new handler bound to the activity.
                            CategoryViewModel viewModel = new ViewModelProvider(activity).get(CategoryViewModel.class);
                            viewModel.categoriesJson = activity.categoryData;
                            viewModel.categoryStore = new MainMenuHandler(activity);
                            activity.categoriesFragment = new CategoryFragment();
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(Id.categories_fragment_container, activity.categoriesFragment, null);
                            transaction.commit();
                        }
                        // The categories tab clears the events and sports flags and turns off the
                        // back callback. It then hides the search and detail containers.
                        activity.showingEvents = false;
                        activity.showingSports = false;
                        activity.backCallback.enabled = false;
                        ((FragmentContainerView) activity.binding.searchContainer).setVisibility(8);
                        ((FragmentContainerView) activity.binding.detailContainer).setVisibility(8);
                        // A category that was selected but is not open is reopened. Its title is
                        // restored, the home container is swapped for the category container, and
                        // back presses go to the list fragment's handler. In every other case, the
                        // open and selected state is cleared and the home view comes back.
                        if (activity.categorySelected && !activity.categoryOpen) {
                            activity.showCategory();
                            activity.categoryOpen = true;
                            ((TextView) activity.toolbarBinding.title).setText(activity.categoryTitle);
                            ((FragmentContainerView) activity.binding.homeContainer).setVisibility(8);
                            ((FragmentContainerView) activity.binding.categoryContainer).setVisibility(0);
                            activity.backCallback.handler = activity.categoryListFragment.backHandler;
                        } else {
                            activity.categoryOpen = false;
                            activity.categorySelected = false;
                            activity.backCallback.handler = null;
                            ((FragmentContainerView) activity.binding.homeContainer).setVisibility(0);
                            ((FragmentContainerView) activity.binding.categoryContainer).setVisibility(8);
                            activity.restoreTitle();
                        }
                        // When the count is zero, the fragment is asked to filter with an empty
                        // query.
                        if (activity.categoryCount == 0) {
                            activity.categoriesFragment.filterCategories("");
                        }
                        break;
                    }
                    activity.showHome();
                }
                break;
            }
            default: {
                // The menu view's callback is another EventAdapter whose target is the toolbar.
                MenuViewCallback callback = ((menuview.ActionMenuFields) this.target).U;
                if (callback != null) {
                    menuview.ToolbarFields toolbar = (menuview.ToolbarFields) ((EventAdapter) callback).target;
                    Iterator it = ((CopyOnWriteArrayList) toolbar.d0.x).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            i = 0;
                            break;
                        } else if (((E_2) it.next()).a.o()) {
                            i = 1;
                            break;
                        }
                    }
                    boolean handled;
                    if (i != 0) {
                        handled = true;
                    } else {
                        ActionMenuCallback actionMenuPresenterCallback = toolbar.f0;
                        // With no entry handling it, the item goes to the wrapped window callback
                        // reached through the toolbar's menu callback. With no such callback, the
                        // item counts as unhandled.
                        handled = actionMenuPresenterCallback != null && ((ActionBarDelegate) ((MenuCallbackWrapper) actionMenuPresenterCallback).delegate).windowCallback.wrapped.onMenuItemSelected(0, menuItem);
                    }
                    if (handled) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    public void onUncaughtException(ListenerRegistry registry, Thread thread, Throwable th) {
        CrashHandler crashlyticsController = (CrashHandler) this.target;
        // Locking on the controller makes concurrent uncaught exceptions run one at a time.
        synchronized (crashlyticsController) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, (Throwable) null);
            }
            com.bumptech.glide.d_2.p();
            long currentTimeMillis = System.currentTimeMillis();
            // Blocks the crashing thread until the submitted task finishes. A timeout gets its own
            // log message, and any other failure is logged with its cause.
            Task continueWithTask = crashlyticsController.workers.common.submitTask(new UncaughtTask(crashlyticsController, currentTimeMillis, th, thread, registry));
            try {
                TaskAwaiter.await(continueWithTask);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable) null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Reports the enabled flag of the Flags held in target.
        return ((Flags) this.target).enabled;
    }

    @Override
    public void onLoadCanceled(LoadEventInfo loadEventInfo, long j, long j2, boolean z) {
    }

    @Override
    public void onLoadCompleted(LoadEventInfo loadEventInfo, long j, long j2) {
        boolean ready;
        RetryingLoader retryingLoader = (RetryingLoader) this.target;
        // The ready flag is read under its shared lock.
        synchronized (CancelState.lock) {
            ready = CancelState.ready;
        }
        // If the state is not ready when loading completes, the loader fails with an IOException
        // wrapping a ConcurrentModificationException instead of completing.
        if (!ready) {
            IOException iOException = new IOException(new ConcurrentModificationException());
            retryingLoader.callback.fail(iOException);
            return;
        }
        retryingLoader.complete();
    }

    @Override
    public LoadErrorAction onLoadError(LoadEventInfo loadEventInfo, long j, long j2, IOException iOException, int i) {
        ((RetryingLoader) this.target).callback.fail(iOException);
        return LoadErrorActions.DONT_RETRY;
    }

    @Override
    public void onLoadStarted(LoadEventInfo loadEventInfo, long j, long j2, int i) {
    }

    @Override
    public void refresh() {
        ((Y_2) this.target).a();
    }

    @Override
    public void reset() {
        ((ProgressDisplay) this.target).reset();
    }

    @Override
    public void setProgress(int i) {
        ((ProgressDisplay) this.target).setProgress(i);
    }

    @Override
    public void setReceiver(AnalyticsReceiver analyticsReceiver) {
        // Replacing target here turns on breadcrumb recording in onEvent, which does nothing while
        // target is null.
        this.target = analyticsReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable) null);
        }
    }

    @Override
    public Database openFile(String str) {
        // The file name is only checked for null. The result wraps the database the helper
        // returns, whatever name is passed.
        Intrinsics.checkNotNullParameter(str, "fileName");
        return new DatabaseAdapter(((OpenHelper) this.target).getDatabase());
    }

    public EventAdapter(int obtainCollectionItem, boolean z) {
        // No target is assigned here, so it stays null until something sets it.
        this.type = obtainCollectionItem;
    }

    public EventAdapter(Bundle bundle) {
        this.type = 29;
        // The Bundle copy constructor means later changes to the caller's bundle do not affect the
        // parameter lookups.
        this.target = new Bundle(bundle);
    }

    public EventAdapter(EditText editText) {
        this.type = 19;
        this.target = new EditTextHelper(editText);
    }

    public EventAdapter(int obtainCollectionItem, Object obj) {
        this.type = obtainCollectionItem;
        this.target = obj;
    }

    public EventAdapter(OpenHelper openHelper) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(openHelper, "openHelper");
        // The null check runs before target is assigned, so a null helper fails right away rather
        // than on the first openFile.
        this.target = openHelper;
    }

    public EventAdapter(int obtainCollectionItem) {
        this.type = obtainCollectionItem;
        // Picks a fresh target by type: 9 gets an AtomicInteger, 27 gets a Recorder built with 9,
        // and every other value gets a StateHolder.
        switch (obtainCollectionItem) {
            case 9:
                this.target = new AtomicInteger();
                return;
            case 27:
                this.target = new Recorder(9);
                return;
            default:
                this.target = new StateHolder();
                return;
        }
    }

    public boolean getBooleanParam(String key) {
        String rawParam = getRawParam(key);
        // Accepts "1" or any case of "true". A missing key gives null, which parseBoolean turns
        // into false.
        return "1".equals(rawParam) || Boolean.parseBoolean(rawParam);
    }

    public Integer getIntParam(String key) {
        String rawParam = getRawParam(key);
        // A missing or empty value gives null. A non-numeric value such as "abc" is logged and
        // also gives null.
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(rawParam));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + rawParam + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArrayParam(String key) {
        String rawParam = getRawParam(key);
        // A missing or malformed value gives null, so callers treat both the same way.
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return new JSONArray(rawParam);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + rawParam + ", falling back to default");
            return null;
        }
    }

    public String getLocalizedParam(Resources resources, String packageName, String key) {
        String rawParam = getRawParam(key);
        // A literal value wins. Only when it is empty does the lookup move on to the key with
        // "_loc_key" appended, which names a string resource in the given package.
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam;
        }
        String rawParam2 = getRawParam(key.concat("_loc_key"));
        if (TextUtils.isEmpty(rawParam2)) {
            return null;
        }
        int identifier = resources.getIdentifier(rawParam2, "string", packageName);
        // getIdentifier returns 0 for an unknown name. The default is then used, and null is
        // returned.
        if (identifier == 0) {
            Log.w("NotificationParams", stripPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        String[] args;
        // Format arguments come from the key with "_loc_args" appended, read as a JSON array.
        // optString turns each element into text, so [3, "x"] becomes {"3", "x"}.
        JSONArray jsonArrayParam = getJsonArrayParam(key.concat("_loc_args"));
        if (jsonArrayParam == null) {
            args = null;
        } else {
            int length = jsonArrayParam.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                args[i] = jsonArrayParam.optString(i);
            }
        }
        if (args == null) {
            return resources.getString(identifier);
        }
        // If the resource string asks for more arguments than were supplied, the error is logged
        // and null is returned.
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    public String getRawParam(String str) {
        Bundle bundle = (Bundle) this.target;
        // Fall back to the long "gcm.notification." form of a "gcm.n." key
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            // For example, "gcm.n.body" is retried as "gcm.notification.body". The long form is
            // used only if the bundle actually holds it.
            String str2 = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(str2)) {
                str = str2;
            }
        }
        // getString returns null when neither form of the key is present.
        return bundle.getString(str);
    }

    public static void installApk(Context context, File file) {
        // FileProvider maps the file to a content URI under the most specific configured root of
        // res/xml/provider_paths; a file outside every root, or one whose canonical path cannot be
        // resolved, is rejected with IllegalArgumentException.
        Uri uriBuild = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent addFlags = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type makes the view intent open an installer for the content URI.
        addFlags.setDataAndType(uriBuild, "application/vnd.android.package-archive");
        addFlags.setFlags(268435456);
        addFlags.addFlags(1);
        context.startActivity(addFlags);
    }

    public static boolean isSilentNotification(Bundle bundle) {
        // The short "gcm.n.e" key is checked first, then its "gcm.notification.e" long form. Only
        // the value "1" counts as silent.
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }
}
