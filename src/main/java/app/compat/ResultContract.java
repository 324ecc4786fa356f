/*
 * A single adapter class holds one object in wrapped, chosen by which constructor is used, and
 * implements many callback interfaces. Each callback casts wrapped to the type it needs and
 * delegates to it: network responses go to a result listener, flings and scroll factors to a
 * NestedScrollView, activity results to a fragment manager, SQL bindings to a bound query, and
 * sheet insets to a dialog. A static method separately compares the live requests table with an
 * expected schema. Since the casts differ, an instance can only serve the callbacks that match its
 * constructor.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.dalvorio.live.tv.TvPlayerActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import accessibility.LegacyNodeProvider;
import accessibility.ModernNodeProvider;
import accessibility.NodeInfo;
import accessibility.ViewCommand;
import analytics.DefaultEventConnector;
import analytics.EventConnector;
import kotlin.text.Charsets;
import chips.ChipListener;
import collectors.WrappingCollector;
import continuation.Resumable;
import crash.CrashCallback;
import crash.CrashController;
import database.SqlDatabase;
import downloads.DownloadNotifier;
import downloads.DownloadRecord;
import expansion.ExpandableState;
import flow.ValueCollector;
import flow.ValueFlow;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.Util;
import okio.BufferedSource;
import introspect.SchemaReader;
import download.listener.MediaUrlListener;
import download.listener.PlaylistStore;
import download.listener.ResultListener;
import menus.MenuCallback;
import menus.MenuModel;
import migration.SchemaCheckResult;
import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;
import paging.PageHost;
import app.events.BundleCallback;
import results.ActivityOutcome;
import activity.result.ResultCallback;
import room.BoundQuery;
import room.DatabaseWrapper;
import schema.ColumnSpec;
import schema.IndexSpec;
import schema.TableSchema;
import settings.RateLimitConfig;
import settings.SettingsTransform;
import sheets.InsetsCallback;
import sheets.SheetDialog;
import sqlite.SqlQuery;
import sqlite.SqlStatement;
import suspension.SuspendMarker;
import taskutil.TaskHelpers;
import tasks.PendingTask;
import tasks.TaskContinuation;
import timing.Clock;
import toggles.ToggleState;
import transforms.DefaultTransform;
import transforms.SettingsV3Transform;
import typography.TextViewHelper;
import views.ViewHelper;
import widgets.StateCallback;

/**
 * Each interface method reads wrapped as one specific type, so calling a callback that does not
 * match the stored object fails with a ClassCastException.
 */
public class ResultContract implements BundleCallback, SqlQuery, TaskContinuation, FlingTarget, MediaUrlListener, InsetsListener, ValueFlow, Callback, ChipListener, ResultCallback, ExpandableState, StateCallback, ViewCommand, MenuCallback {
    /**
     * Set once by a constructor and never reassigned; every delegating method works on it.
     */
    public final Object wrapped;

    public ResultContract(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Picks the helper by SDK level: on 30 and above a ViewHelperApi30 is built and its view field
     * assigned, below that a plain ViewHelper; both get the constant 29 and the view.
     */
    public ResultContract(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            ViewHelperApi30 helper = new ViewHelperApi30(29, view);
            helper.view = view;
            wrapped = helper;
        } else {
            wrapped = new ViewHelper(29, view);
        }
    }

    public ResultContract(TextView view) {
        wrapped = new TextViewHelper(view);
    }

    // The argument selects which object gets wrapped.
    public ResultContract(int capacity) {
        // Example: 3 stores an empty ArrayList, 17 a HashMap and 26 a LinkedHashSet, which is the
        // set removeRoute works on. Any other value, such as 0, stores a node provider built
        // around this instance: the modern one on SDK 26 and above, the legacy one below.
        switch (capacity) {
            case 3:
                wrapped = new ArrayList();
                break;
            case 17:
                wrapped = new HashMap();
                break;
            case 26:
                wrapped = new LinkedHashSet();
                break;
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    wrapped = new ModernNodeProvider(this);
                } else {
                    wrapped = new LegacyNodeProvider(this);
                }
                break;
        }
    }

    /**
     * Only the callback is kept and the string is ignored; sendReportsWithSettings needs this
     * form.
     */
    public ResultContract(CrashCallback callback, String s) {
        this.wrapped = callback;
    }

    /**
     * Builds the expected requests table (twenty columns keyed by name, an empty third set and two
     * indexes), reads the live table and compares the two with equals. A match returns a passing
     * result with no message. Otherwise the message lists the expected schema first and the found
     * one second. Exceptions from reading the table reach the caller.
     */
    public static SchemaCheckResult validateRequestsSchema(SqlDatabase db) throws Exception {
        HashMap hashMap = new HashMap(20);
        // Only _id passes 1 as the first argument, and only _tag passes false as the last, so a
        // change to either column on disk makes the comparison fail.
        hashMap.put("_id", new ColumnSpec(1, 1, "_id", "INTEGER", null, true));
        hashMap.put("_namespace", new ColumnSpec(0, 1, "_namespace", "TEXT", null, true));
        hashMap.put("_url", new ColumnSpec(0, 1, "_url", "TEXT", null, true));
        hashMap.put("_file", new ColumnSpec(0, 1, "_file", "TEXT", null, true));
        hashMap.put("_group", new ColumnSpec(0, 1, "_group", "INTEGER", null, true));
        hashMap.put("_priority", new ColumnSpec(0, 1, "_priority", "INTEGER", null, true));
        hashMap.put("_headers", new ColumnSpec(0, 1, "_headers", "TEXT", null, true));
        hashMap.put("_written_bytes", new ColumnSpec(0, 1, "_written_bytes", "INTEGER", null, true));
        hashMap.put("_total_bytes", new ColumnSpec(0, 1, "_total_bytes", "INTEGER", null, true));
        hashMap.put("_status", new ColumnSpec(0, 1, "_status", "INTEGER", null, true));
        hashMap.put("_error", new ColumnSpec(0, 1, "_error", "INTEGER", null, true));
        hashMap.put("_network_type", new ColumnSpec(0, 1, "_network_type", "INTEGER", null, true));
        hashMap.put("_created", new ColumnSpec(0, 1, "_created", "INTEGER", null, true));
        hashMap.put("_tag", new ColumnSpec(0, 1, "_tag", "TEXT", null, false));
        hashMap.put("_enqueue_action", new ColumnSpec(0, 1, "_enqueue_action", "INTEGER", null, true));
        hashMap.put("_identifier", new ColumnSpec(0, 1, "_identifier", "INTEGER", null, true));
        hashMap.put("_download_on_enqueue", new ColumnSpec(0, 1, "_download_on_enqueue", "INTEGER", null, true));
        hashMap.put("_extras", new ColumnSpec(0, 1, "_extras", "TEXT", null, true));
        hashMap.put("_auto_retry_max_attempts", new ColumnSpec(0, 1, "_auto_retry_max_attempts", "INTEGER", null, true));
        hashMap.put("_auto_retry_attempts", new ColumnSpec(0, 1, "_auto_retry_attempts", "INTEGER", null, true));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(2);
        // The _file index is built with true and the (_group, _status) index with false; the
        // column and order lists must line up entry for entry, all ascending here.
        hashSet2.add(new IndexSpec("index_requests__file", true, Arrays.asList(new String[]{"_file"}), Arrays.asList(new String[]{"ASC"})));
        hashSet2.add(new IndexSpec("index_requests__group__status", false, Arrays.asList(new String[]{"_group", "_status"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableSchema expected = new TableSchema("requests", hashMap, hashSet, hashSet2);
        TableSchema found = SchemaReader.readTable(new DatabaseWrapper(db), "requests");
        boolean equals = expected.equals(found);
        if (equals) {
            return new SchemaCheckResult(true, null, 1);
        }

        StringBuilder sb = new StringBuilder("requests(com.tonyodev.fetch2.database.DownloadInfo).\n Expected:\n");
        sb.append(expected);
        sb.append("\n Found:\n");
        sb.append(found);
        return new SchemaCheckResult(false, sb.toString(), 1);
    }

    @Override
    public PendingTask sendReportsWithSettings(Object appSettings) {
        // With null settings nothing is sent: a warning is logged and an already-finished task
        // with a null result is returned.
        RateLimitConfig appSettings2 = (RateLimitConfig) appSettings;

        if (appSettings2 == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskHelpers.forResult(null);
        }

        // The pending-event send and the crash-time report send are started one after the other,
        // and whenAll gives a task that finishes once both have finished.
        CrashController controller = ((CrashCallback) wrapped).controller;
        PendingTask pendingEvents = CrashController.sendPendingEvents(controller);
        PendingTask reportsAtCrashTime = controller.reportCoordinator.sendReports(controller.worker.executor, null);

        return TaskHelpers.whenAll(Arrays.asList(new PendingTask[]{pendingEvents, reportsAtCrashTime}));
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        // A transport failure reaches the listener as unsuccessful, with the exception message,
        // which may be null, as its text.
        PlaylistStore.deliverResult((ResultListener) wrapped, false, exception.getMessage());
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Returns true only when a navigation listener is set and has been called; the listener's
        // own return value is ignored.
        OnNavigationItemSelectedListener listener = ((navigation.NavigationViewFields) wrapped).D;
        if (listener != null) {
            listener.onNavigationItemSelected(item);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(float velocityY) {
        // A zero velocity is reported as not handled. Otherwise the running fling is aborted first
        // so the two do not overlap, then the velocity is truncated, e.g. 1234.9 becomes 1234.
        if (velocityY == 0.0f) {
            return false;
        }
        stopFling();
        ((NestedScrollView) wrapped).fling((int) velocityY);
        return true;
    }

    @Override
    public boolean perform(View fragmentContainerView) {
        // Reads the current item from the given pager but moves the wrapped host's pager one page
        // further with smooth scrolling, e.g. from 2 to 3, and only while user input is enabled
        // there; true is returned either way.
        final int i = ((ViewPager2) fragmentContainerView).getCurrentItem() + 1;

        PageHost wrappedViewPager2 = (PageHost) wrapped;
        ViewPager2 viewPager2 = (ViewPager2) wrappedViewPager2.pager;

        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(i, true);
        }
        return true;
    }

    @Override
    public void onChipsChanged(ArrayList chips) {
        ChipGroup chipGroup = (ChipGroup) wrapped;

        if (chipGroup.isSingleSelection()) {
            chipGroup.getCheckedChipId();
            throw null;
        }
    }

    @Override
    public void onResult(Object o) {
        // Pairs the result with the first launch record polled from the manager's queue. An empty
        // queue, or a stored key that no longer finds a fragment, only logs a warning and drops
        // the result.
        ActivityOutcome activityResult = (ActivityOutcome) o;

        androidx.fragment.app.FragmentManagerFields manager = (androidx.fragment.app.FragmentManagerFields) wrapped;

        androidx.fragment.app.I_2 launchInfo = (androidx.fragment.app.I_2) manager.C.pollFirst();

        if (launchInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        String str = launchInfo.u;

        androidx.fragment.app.Fragment fragment = manager.c.g(str);

        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
            return;
        }
        // Passes the request code saved at launch together with the outcome's result code and
        // data.
        fragment.onActivityResult(launchInfo.v, activityResult.resultCode, activityResult.data);
    }

    @Override
    public void onMediaUrl(String url, Map headers) {
        TvPlayerActivity tvPlayerActivity = (TvPlayerActivity) wrapped;
        // Starts playback with the given URL and headers, reusing the activity's stored stream key
        // and cookie, and passes null as the third argument.
        tvPlayerActivity.startPlayback(url, tvPlayerActivity.streamKey, null, tvPlayerActivity.streamCookie, headers);
    }

    @Override
    public String getUrl() {
        // Returns the bound query's SQL text as the URL.
        return ((BoundQuery) wrapped).sql;
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        String str;

        // Reads the whole body as a string, decoding with the content type's charset, or UTF-8
        // when there is none, and a byte-order mark overrides that choice.
        ResponseBody body = response.body();
        BufferedSource source = body.source();

        try {
            MediaType contentType = body.contentType();
            Charset charset;
            if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            str = source.readString(Util.readBomAsCharset(source, charset));
        } catch (Throwable error) {
            kotlin.io.CloseableKt.closeFinally(source, error);
            throw error;
        }
        source.close();
        int code = response.code();
        boolean successful = false;
        // Only codes 200 through 299 count as success, e.g. 204 succeeds and 304 fails; the body
        // text goes to the listener in both cases.
        if (200 <= code && code < 300) {
            successful = true;
        }
        if (successful) {
            PlaylistStore.deliverResult((ResultListener) wrapped, true, str);
        } else {
            PlaylistStore.deliverResult((ResultListener) wrapped, false, str);
        }
        response.close();
    }

    @Override
    public float getVerticalScrollFactor() {
        NestedScrollView nestedScrollView = (NestedScrollView) wrapped;
        // Returns the negated compat factor of the wrapped scroll view.
        return -((NestedScrollFields) nestedScrollView).getVerticalScrollFactorCompat();
    }

    @Override
    public Object emitValue(ValueCollector collector, Resumable continuation) {
        // Collects through a WrappingCollector built with 0. The suspension marker is returned
        // unchanged so the caller suspends, and any other completion becomes Unit.
        int i = 0;
        Object result = ((Clock) this.wrapped).collect(new WrappingCollector(i, collector), continuation);
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public void onMenuClosed(MenuModel menu) {
    }

    @Override
    public void onResult(Bundle bundle) {
        // Hands the bundle to the connector's logEvent with the clx and _ae arguments.
        DefaultEventConnector connector = (DefaultEventConnector) ((EventConnector) this.wrapped);
        connector.logEvent("clx", "_ae", bundle);
    }

    @Override
    public boolean isExpanded() {
        return ((ToggleState) wrapped).expanded;
    }

    /**
     * Aborts the wrapped scroller's animation at once instead of letting it run out; onFling calls
     * this before each new fling.
     */
    @Override
    public void stopFling() {
        ((NestedScrollFields) wrapped).x.abortAnimation();
    }

    /**
     * Synchronized on this instance, so concurrent removals from the route set are serialized;
     * needs the int constructor with 26.
     */
    public synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet) wrapped).remove(route);
    }

    /**
     * This lookup and the next one return null for every index.
     */
    public NodeInfo getPendingFragment(int i) {
        return null;
    }

    public NodeInfo getPendingFragmentAt(int i) {
        return null;
    }

    /**
     * Slots start at 1, matching SQLite's one-based parameter indexes, and the type code picks the
     * array: 1 long, 2 double, 3 string, 4 blob, 5 null; any other code binds nothing. Example:
     * types {0, 1, 3} bind a long at 1 and a string at 2. String and blob slots must be non-null
     * or the check throws.
     */
    @Override
    public void bindStatementArgs(SqlStatement statement) {
        BoundQuery instance = (BoundQuery) wrapped;
        int count = instance.bindingTypes.length;
        for (int index = 1; index < count; index += 1) {
            int type = instance.bindingTypes[index];
            if (type == 1) {
                statement.bindLong(index, instance.longBindings[index]);
            } else if (type == 2) {
                statement.bindDouble(index, instance.doubleBindings[index]);
            } else if (type == 3) {
                String value = instance.stringBindings[index];
                Intrinsics.checkNotNull(value);
                statement.bindString(index, value);
            } else if (type == 4) {
                byte[] blob = instance.blobBindings[index];
                Intrinsics.checkNotNull(blob);
                statement.bindBlob(index, blob);
            } else if (type == 5) {
                statement.bindNull(index);
            }
        }
    }

    public RateLimitConfig parseSettings(JSONObject json) throws JSONException {
        // A missing or non-integer settings_version throws JSONException. Version 3 gets its own
        // transform, and any other version, e.g. 2, logs an error and falls back to the default.
        // Both are built with 17, and parse receives the wrapped default transform along with the
        // JSON.
        int version = json.getInt("settings_version");

        SettingsTransform transform;

        switch (version) {
            case 3:
                transform = new SettingsV3Transform(17);
                break;
            default:
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
                transform = new DefaultTransform(17);
                break;
        }

        return transform.parse((DefaultTransform) wrapped, json);
    }

    /**
     * Reports every result as not handled.
     */
    public boolean handleActionResult(int requestCode, int resultCode, Bundle data) {
        return false;
    }

    public void notifyDownloadInfo(DownloadRecord downloadInfo) {
        // Rejects a null record before the notifier sees it.
        Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
        DownloadNotifier plugin = ((DownloadNotifier) wrapped);
        plugin.notifyUpdated(downloadInfo);
    }

    /**
     * Swaps the dialog's insets callback: the old one is removed from the behavior's callback
     * list, and a new one is built for the sheet with these insets and attached to the window. The
     * new one is added to the list only if absent, so it is never registered twice, and the insets
     * come back unchanged.
     */
    @Override
    public WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
        SheetDialog dialog = (SheetDialog) wrapped;
        InsetsCallback previous = dialog.insetsCallback;
        if (previous != null) {
            ((sheets.BehaviorFields) (Object) dialog.behavior).q0.remove(previous);
        }
        InsetsCallback callback = new InsetsCallback(dialog.sheet, insets);
        dialog.insetsCallback = callback;
        callback.attach(dialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
        InsetsCallback current = dialog.insetsCallback;
        ArrayList arrayList = ((sheets.BehaviorFields) (Object) bottomSheetBehavior).q0;
        if (!arrayList.contains(current)) {
            arrayList.add(current);
        }
        return insets;
    }

}
