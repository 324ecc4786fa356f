/*
 * Bundles many unrelated callbacks into one class. Each instance pairs an integer kind with a
 * target object, and every callback casts target to the type it needs, so a caller must build it
 * with the target type that matches the interface it will call; a mismatch fails with
 * ClassCastException at call time. Only accept, e and t also switch on kind. The branches cover
 * subtitle buffer recycling, cue encoding, session-start JSON, category loading for
 * CategoryFragment, FLAC time-to-sample mapping, SQLite event-store maintenance, task result
 * unwrapping and a gzip JSON HTTP POST.
 */
package app.tv;

import M3.q_2;

import O0.H_2;

import U4.u0_2;

import androidx.media3.extractor.FlacStreamMetadata;

import Z2.m_2;
import Z2.u_2;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import download.listener.ResultListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r3.w_2;

import r5.p_2;
import r5.z_2;

import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

import z5.K;
import z5.L_2;
import z5.l_2;

public final class ActionHandler implements ResultListener, FragmentListener, W0.f_2, i3.b_2, M3.a_2, M3.d_2,
        androidx.media3.common.util.Consumer, androidx.media3.decoder.DecoderOutputBuffer.Owner, M3.h, X2.e {

    /**
     * Chooses the branch in accept, e and t; the other methods ignore it.
     */
    public final int kind;
    /**
     * Cast to a different type by each callback, so the class it must have depends on which method
     * will be called.
     */
    public final Object target;
    public ActionHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
    }

    /**
     * Ignores the request and returns x3.a_2.o applied to target cast to v5.f_2.
     */
    @Override
    public q_2 L(Object request) {
        return x3.a_2.o(((v5.f_2) target));
    }

    @Override
    public void releaseOutputBuffer(androidx.media3.decoder.DecoderOutputBuffer o) {
        androidx.media3.extractor.text.SubtitleOutputBuffer chunk = (u1.h) o;
        u1.i_2 pool = (u1.i_2) target;
        // Throws NullPointerException here if target is null, before the buffer is touched.
        pool.getClass();
        // Clearing comes before the add, so this path only ever puts cleared buffers into pool.b.
        chunk.clear();
        pool.b.add(chunk);
    }

    /**
     * Turns the session-start event into a JSON string with L_2.b.r, logs the event type and
     * returns the string's UTF-8 bytes.
     */
    @Override
    public Object apply(Object object) {
        K sessionStart = (K) object;
        l_2 encoder = (l_2) target;
        encoder.getClass();
        String jsonString = L_2.b.r(sessionStart);

        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");

        return jsonString.getBytes(kotlin.text.Charsets.UTF_8);
    }

    @Override
    public void accept(Object o) {
        // Kind 13 encodes cues for a tracker; every other kind collects the raw cues into the
        // ImmutableList.Builder held as target.
        switch(kind) {
            case 13:
                androidx.media3.extractor.text.CuesWithTiming eventMessage = (androidx.media3.extractor.text.CuesWithTiming) o;
                t1.i_2 tracker = (t1.i_2) target;
                tracker.getClass();
                // Encodes the cue list with its duration into bytes and pairs them with the start
                // time in microseconds.
                t1.h eventStream = new t1.h(eventMessage.startTimeUs, new androidx.media3.extractor.text.CueEncoder().encode(eventMessage.cues,
                        eventMessage.durationUs));
                tracker.c.add(eventStream);
                long trackDurationUs = tracker.j;
                // The event is passed on when j equals -9223372036854775807L (Long.MIN_VALUE + 1)
                // or the cue starts at or after j; e.g. with j = 5000000, a cue at 4000000 only
                // goes into c and one at 6000000 is also passed to b.
                if (trackDurationUs == -9223372036854775807L || eventMessage.startTimeUs >= trackDurationUs) {
                tracker.b(eventStream);
                }
              return;
            default:
               ((ImmutableList.Builder) target).add((androidx.media3.extractor.text.CuesWithTiming) o);
        }
    }

    /**
     * Receives the app.json load started by CategoryFragment.loadData; on every path the
     * pull-to-refresh spinner is stopped.
     */
    @Override
    public void onResult(String appJsonData, boolean success) {
        CategoryFragment fragment = (CategoryFragment) target;
        fragment.getClass();
        if (success) {
            // A malformed payload, an empty array (getJSONObject(0) throws) or a missing
            // categories key all land in the catch, which leaves the grid as it was.
            try {
                JSONObject appJson = new JSONArray(appJsonData).getJSONObject(0);
                fragment.categoriesJson = new JSONArray(appJson.getString("categories"));
                // Copied into the activity-scoped view model so a recreated fragment picks it up
                // again in onCreate.
                fragment.viewModel.categoriesJson = fragment.categoriesJson;
                // Must follow the assignment above, because setupAdapter parses
                // fragment.categoriesJson.
                fragment.setupAdapter();
                ((SwipeRefreshLayout) fragment.binding.x).setRefreshing(false);
            } catch (JSONException e) {
                ((SwipeRefreshLayout) fragment.binding.x).setRefreshing(false);
            }
        } else {
            ((SwipeRefreshLayout) fragment.binding.x).setRefreshing(false);
        }
    }

    /**
     * Maps microseconds to a sample index: j * sampleRate / 1000000, clamped to [0, totalSamples -
     * 1]; e.g. j = 2500000 at 44100 Hz gives 110250, and a time past the end gives the last
     * sample.
     */
    @Override
    public long d(long j) {
        FlacStreamMetadata seekMap = (FlacStreamMetadata) target;
        return Util.constrainValue((j * seekMap.sampleRate) / 1000000,
                (long) 0, seekMap.totalSamples - 1);
    }

    @Override
    public Object e() {
        // Kind 5 purges old events, 6 clears drop records, 4 builds drop metrics, and any other
        // kind passes each item from the store's h query to initializer.c.a.
        switch(kind) {
            case 5: {
                h3.h eventStore = (h3.h) (h3.d_2) target;

                // Cutoff is eventStore.v.h() minus eventStore.x.d; e.g. 1000000 minus 600000 gives
                // 400000, and rows with timestamp_ms below 400000 are counted and deleted.
                long maxAgeMs = eventStore.v.h() - eventStore.x.d;
                SQLiteDatabase db =
                        eventStore.a();
                // Counting and deleting run in one transaction with the same predicate, so the
                // counts reported per transport come from the rows the delete removes.
                db.beginTransaction();
                try {
                String[] selectionArgs = new String[]{String.valueOf(maxAgeMs)};
                // Grouping by transport_name gives one row per transport, each reported as
                // MESSAGE_TOO_OLD through eventStore.v.
                Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs);
                try {
                    while (cursor.moveToNext()) {
                        int droppedCount = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.v(droppedCount, d3.c_2.MESSAGE_TOO_OLD, transportName);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reporting a count
                    // throws.
                    cursor.close();
                }
                int deletedRowsCount = db.delete("events",
                        "timestamp_ms < ?", selectionArgs);

                // Without this mark, endTransaction in the finally rolls back the delete.
                db.setTransactionSuccessful();
                // Returns the number of deleted rows, boxed as an Integer.
                return deletedRowsCount;

                } finally {
                   db.endTransaction(); 
                }
            }
            // Clears every dropped-event row and stamps last_metrics_upload_ms with
            // eventStore.v.h(), both in one transaction so neither happens alone.
            case 6: {
                h3.h eventStore = (h3.h) ((g3.f_2) target).i;
                SQLiteDatabase db =
                        eventStore.a();
                db.beginTransaction();
                try {
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                + eventStore.v.h()).execute();
                db.setTransactionSuccessful();
                return null;

                } finally {
                   db.endTransaction(); 
                }
            }
            case 4: {
                h3.h eventStore = (h3.h) (h3.c_2) target;
                int i = d3.a_2.e;
                p_2 tmpBuilder = new p_2(22);
                tmpBuilder.w = null;
                tmpBuilder.x = new ArrayList();
                tmpBuilder.y = null;
                tmpBuilder.v = "";
                HashMap countersMap = new HashMap<>();

                SQLiteDatabase db =
                        eventStore.a();
                db.beginTransaction();
                d3.a_2 metrics;
                try {
                // The cursor over every log_event_dropped row, plus an H_2 holding the store, the
                // empty counters map and the builder prepared above, go to h3.h.F, whose result is
                // cast to d3.a_2.
                metrics = (d3.a_2) h3.h.F(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                    new String[0]), new H_2(eventStore, countersMap, tmpBuilder, 7));

                db.setTransactionSuccessful();

                } finally {
                   db.endTransaction(); 
                }
                // Returned only after the transaction is committed and ended.
                return metrics;
            }
            default: {
               g3.h initializer = (g3.h) target;
               for (a3.i_2 persistedEvent : (Iterable<a3.i_2>) ((h3.h) initializer.b).h(new V4.a_2(17))) {
                    initializer.c.a(persistedEvent, 1, false);
                }
                return null;
            }
        }

    }

    /**
     * Turns a completed task into a registration string or an exception; the task argument must
     * already be finished.
     */
    @Override
    public Object f(q_2 task) throws IOException {
        B0.f_2 rpc = (B0.f_2) target;

        rpc.getClass();
        Object result;
        // Reads the canceled flag, failure and result under the task's lock a, so all three are
        // seen together.
        synchronized (task.a) {
            w_2.i("Task is not yet complete", task.c);
            if (task.d) {
                throw new CancellationException("Task is already canceled.");
            }
            // An IOException failure is rethrown unchanged; any other failure is wrapped in
            // M3.g_2.
            if (IOException.class.isInstance(task.f)) {
                throw IOException.class.cast(task.f);
            }
            Exception failure = task.f;
            if (failure != null) {
                throw new M3.g_2(failure);
            }
            result = task.e;
        }
        // Checked in order: registration_id, then unregistered, then error. RST becomes
        // INSTANCE_ID_RESET and any other error text becomes the message; a bundle with none of
        // the three, or a null bundle, gives SERVICE_NOT_AVAILABLE.
        Bundle data = (Bundle) result;
        if (data != null) {
            String token = data.getString("registration_id");
            if (token != null) {
                return token;
            }
            String unregistered = data.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = data.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (error != null) {
                throw new IOException(error);
            } else {
                Log.w("FirebaseMessaging", "Unexpected response: " + data,
                        new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    /**
     * Stores the ready nested fragment on the owner and shows the container that holds it.
     */
    @Override
    public void onFragmentReady(TvChannelsFragment fragment) {
        TvChannelsFragment owner = (TvChannelsFragment) target;
        owner.nestedFragment = fragment;
        ((FragmentContainerView) owner.binding.container).setVisibility(View.VISIBLE);
    }

    @Override
    public void t(q_2 task) {
        // Ignores the task. Kind 10 passes the intent to r5.x_2.b, kind 11 calls z_2's b.c with
        // null, and any other kind cancels the scheduled future without interrupting it if it is
        // running.
        switch(kind) {
            case 10:
                Intent intent = ((Intent) target);
                r5.x_2.b(intent);
                return;
            case 11:
                z_2 taskCompletionSourceProxy = ((z_2) target);
                taskCompletionSourceProxy.b.c(null);
                return;
            default:
               ScheduledFuture it = ((ScheduledFuture) target);
                it.cancel(false);
        }
    }

    /**
     * Sends one gzip-compressed JSON POST and maps the outcome to an I0.g_2 of status code,
     * redirect URL and wait time.
     */
    public I0.g_2 h(K5.e reqObj) throws IOException {
        Y2.b_2 backend = (Y2.b_2) target;

        String TAG = u0_2.m("CctTransportBackend");
        if (Log.isLoggable(TAG, 4)) {
            Log.i(TAG, String.format("Making request to: %s", reqObj.v));
        }
        URL url = (URL) reqObj.v;
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from backend.g.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(backend.g);
        conn.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 come back below with their Location
        // URL.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.3.0"}));
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept-Encoding", "gzip");

        String APIKey = (String) reqObj.w;
        if (APIKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", APIKey);
        }

        // Try-with-resources closes the gzip stream, which writes its trailer, before the response
        // is read.
        try (OutputStream os = conn.getOutputStream();
             GZIPOutputStream gzos = new GZIPOutputStream(os)) {
            P4.c_2 dataEncoder = backend.a;
            m_2 body = (m_2) reqObj.x;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzos));
            g5.d_2 encoderConfig = (g5.d_2) dataEncoder.v;
            g5.e jsonWriter = new g5.e(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
            jsonWriter.h(body);
            jsonWriter.j();
            jsonWriter.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            u0_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new I0.g_2(500, (URL)null, 0L);
        } catch (e5.b_2 | IOException e) {
            // Any other encoding or write failure becomes a 400 result.
            u0_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new I0.g_2(400, (URL)null, 0L);
        }

        // getResponseCode can still throw IOException, which reaches the caller.
        int responseCode = conn.getResponseCode();
        String TAG2 = u0_2.m("CctTransportBackend");
        if (Log.isLoggable(TAG2, 4)) {
            Log.i(TAG2, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
        }
        u0_2.j("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"));
        u0_2.j("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String newUrlString = conn.getHeaderField("Location");
            return new I0.g_2(responseCode, new URL(newUrlString), 0);
        } else if (responseCode != 200) {
            return new I0.g_2(responseCode, null, 0);
        } else {
            try (InputStream inputStream = conn.getInputStream();
                 InputStream stream = "gzip".equals(conn.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                // u_2.a parses the body; its a field becomes the wait time in the result.
                long nextRequestWaitMillis = u_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                return new I0.g_2(responseCode, null, nextRequestWaitMillis);
            }
        }
    }
}
