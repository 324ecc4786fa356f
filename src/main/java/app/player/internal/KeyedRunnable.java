/*
 * A single Runnable that carries three untyped arguments and, on run, dispatches on kind to one of
 * ten actions: forwarding media-period queue updates and load or DRM errors to analytics
 * listeners, restoring menu items after a search closes, looking up a favourite record and posting
 * it to the main thread, delivering a media URL or a playlist-derived links JSON, starting emoji
 * font loading, handling an intent and signalling completion, and logging personalization
 * assignments. The type of first, second and third depends entirely on kind, so whoever builds an
 * instance must pass matching objects or run throws ClassCastException.
 */
package app.player.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import com.dalvorio.live.MainActivity;
import com.dalvorio.live.room.db.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeyedRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 8 have their own cases and any other value takes the
     * personalization branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public KeyedRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Creates the emoji config, hands it the executor and starts loading; failures go to the callback.
    private final void loadEmojiConfig() {
        // Slots for kind 7: the loader supplies the context, the callback receives success or
        // failure, and the executor is handed to the metadata loader.
        startup.EmojiLoader emojiLoader = (startup.EmojiLoader) first;
        loading.LoadCallback callback = (loading.LoadCallback) second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
        try {
            config.EmojiConfig emojiConfig = support.Helpers.createEmojiConfig(emojiLoader.context);
            // A null config is turned into an exception so it reaches the catch block and is
            // reported through the callback like any other failure.
            if (emojiConfig == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            androidx.emoji2.text.m_2 metadataLoader = (androidx.emoji2.text.m_2) (androidx.emoji2.text.g_2) emojiConfig.loader;
            // The executor is assigned while holding the same monitor that
            // RunnableTask.loadEmojiMetadata takes on this loader, so it is set before loading
            // starts on the next step.
            synchronized (metadataLoader.x) {
                metadataLoader.z = executor;
            }
            ((androidx.emoji2.text.g_2) emojiConfig.loader).b(new androidx.emoji2.text.i_2(callback, executor));
            return;
        } catch (Throwable e) {
            // On any failure the callback hears of it once and the executor is shut down.
            callback.onFailed(e);
            executor.shutdown();
            return;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadEventForwarder forwarder = (LoadEventForwarder) first;
                // Kind 0: first is the forwarder whose collector owns the player and queue
                // tracker, second builds the list of period ids, and third is the id being read.
                collect.ArrayFrozenList periodList = ((collect.ListBuilder) second).build();
                analytics.EventCollector eventCollector = forwarder.collector;
                PlayerCore playerCore = eventCollector.player;
                Objects.requireNonNull(playerCore);
                analytics.QueueTracker queueTracker = eventCollector.queueTracker;
                Objects.requireNonNull(queueTracker);
                // The tracker's queue is replaced by a copy of the list on every run, even when
                // the list is empty.
                queueTracker.queue = collect.FrozenList.copyOf(periodList);
                // Playing and reading ids change only when the list has entries; an empty list
                // leaves both as they were. Example: a list [p0, p1] with third = p1 sets playing
                // to p0 and reading to p1.
                if (!periodList.isEmpty()) {
                    queueTracker.playingId = (source.PeriodId) periodList.get(0);
                    source.PeriodId readingId = (source.PeriodId) third;
                    Objects.requireNonNull(readingId);
                    queueTracker.readingId = readingId;
                }
                // The current id is resolved from the player, queue, playing id and period only
                // while it is still null; a value set earlier is kept.
                if (((source.PeriodId) queueTracker.currentId) == null) {
                    queueTracker.currentId = analytics.QueueTracker.resolveCurrent(playerCore, (collect.FrozenList) queueTracker.queue, (source.PeriodId) queueTracker.playingId, (timeline.TimelinePeriod) queueTracker.period);
                }
                // The update runs after the fields above are set, so it sees the new queue
                // together with the player's current timeline.
                queueTracker.update(playerCore.currentTimeline());
                return;
            case 1:
                // Kind 1: the collector is reached through the event source's parent; second is a
                // pair of window index and period id, third is the load exception.
                analytics.EventCollector errorCollector = (analytics.EventCollector) ((EventSource) first).parent.collector;
                Pair pair = (Pair) second;
                Integer windowIndex = (Integer) pair.first;
                source.PeriodId periodId = (source.PeriodId) pair.second;
                Exception exc = (Exception) third;
                errorCollector.onLoadError(windowIndex, periodId, exc);
                return;
            case 2:
                // Kind 2 forwards the event's index and period id with the exception to the DRM
                // listener's onError.
                drm.DrmEvent drmEvent = (drm.DrmEvent) first;
                ((drm.DrmEventListener) second).onError(drmEvent.index, drmEvent.periodId, (Exception) third);
                return;
            case 3:
                ((app.misc.SearchViewExpandListener) first).getClass();
                ((MenuItem) second).setVisible(true);
                ((MenuItem) third).setVisible(true);
                // The getClass() call above only makes a null listener throw before any menu item
                // changes; both items are then shown again and the activity's query is reset to
                // the empty string.
                MainActivity.applyQuery(((app.misc.SearchViewExpandListener) first).activity, "");
                return;
            case 4:
                playlist.PlaylistModel playerFragment = (playlist.PlaylistModel) first;
                // Kind 4: the record is looked up by the item's primary key and, if none is found,
                // by its secondary key.
                com.dalvorio.live.room.db.MediaDao mediaDao = AppDatabase.getInstance((Context) second).mediaDao();
                app.model.MatchInfo contentItem = (app.model.MatchInfo) third;
                com.dalvorio.live.room.db.FavouriteEntity primaryRecord = mediaDao.find(contentItem.primaryKey);
                com.dalvorio.live.room.db.FavouriteEntity record = primaryRecord == null ? mediaDao.find(contentItem.secondaryKey) : primaryRecord;
                // The result, null when neither key matches, is posted to the main looper as a
                // MessageRunnable of kind 25 for the fragment.
                new Handler(Looper.getMainLooper()).post(new MessageRunnable(25, playerFragment, record));
                return;
            case 5:
                String response = (String) first;
                Log.e("Pro sendResponse", response);
                // Kind 5: the response is logged at error level, and an empty map is passed as
                // null so the listener only ever gets null or a non-empty map.
                Map map = (HashMap) third;
                if (map == null || map.isEmpty()) {
                    map = null;
                }
                ((download.listener.MediaUrlListener) second).onMediaUrl(response, map);
                return;
            case 6:
                // Wraps the first matching stream in a links JSON; falls back to the error URL.
                Iterator it = ((ArrayList) download.listener.PlaylistStore.parsePlaylist((String) first).entries).iterator();
                // Entries are scanned in playlist order; an entry matches when its id equals
                // second and it has a url, so entries without an id or url are skipped.
                String result;
                while (true) {
                    if (it.hasNext()) {
                        app.model.PlaylistEntry entry = (app.model.PlaylistEntry) it.next();
                        String entryKey = entry.id;
                        if (entryKey == null || !entryKey.equals((String) second) || entry.url == null) {
                            continue;
                        }
                        // The link combines the url with the entry's user agent, referer, origin
                        // and cookie; a missing api is written as an empty string.
                        String link = download.listener.PlaylistStore.buildLink(entry.url, entry.userAgent, entry.referer, entry.origin, entry.cookie);
                        try {
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("name", "Link 1");
                            jsonObject.put("link", link);
                            jsonObject.put("scheme", entry.scheme);
                            String api = entry.api;
                            if (api == null) {
                                api = "";
                            }
                            jsonObject.put("api", api);
                            jsonArray.put(jsonObject);
                            JSONObject linksObject = new JSONObject();
                            linksObject.put("links", jsonArray);
                            // The result has the form {"links":[{"name":"Link
                            // 1","link":...,"scheme":...,"api":...}]}, and the loop ends at the
                            // first match.
                            result = linksObject.toString();
                            break;
                        } catch (JSONException ignored) {
                        }
                    }
                    // Reached when the iterator runs out with no match, or when building the JSON
                    // throws, in which case later entries are not tried.
                    result = "https://error.m3u8";
                    break;
                }
                // Either the JSON or the fallback URL is delivered to the listener, always with
                // the flag true.
                download.listener.PlaylistStore.deliverResult((download.listener.ResultListener) third, true, result);
                return;
            case 7:
                loadEmojiConfig();
                return;
            case 8:
                shared.IntentHandler intentHandler = (shared.IntentHandler) first;
                Intent intent = (Intent) second;
                // Kind 8: complete(null) sits in finally, so completion is signalled even if
                // handling the intent throws, and that exception still propagates afterwards.
                completion.Completer completer = (completion.Completer) third;
                Objects.requireNonNull(intentHandler);
                try {
                    intentHandler.handle(intent);
                    return;
                } finally {
                    completer.complete(null);
                }
            default:
                // Logs a personalization assignment once per arm key and choice.
                personalization.Personalization personalizationLogger = (personalization.Personalization) first;
                String armKey = (String) second;
                configdata.ConfigSnapshot snapshot = (configdata.ConfigSnapshot) third;
                choices.ChoiceState choiceState = personalizationLogger.state;
                // The branch returns without recording anything when there is no logger, no
                // metadata, no values, no entry for this arm key, or an empty choiceId.
                events.EventLogger eventLogger = (events.EventLogger) ((inject.LazyProvider) choiceState.loggerProvider).get();
                if (eventLogger == null) {
                    return;
                }
                JSONObject metadata = snapshot.personalizationMetadata;
                if (metadata.length() < 1) {
                    return;
                }
                JSONObject values = snapshot.values;
                if (values.length() < 1) {
                    return;
                }
                JSONObject armMetadata = metadata.optJSONObject(armKey);
                if (armMetadata == null) {
                    return;
                }
                String choiceId = armMetadata.optString("choiceId");
                if (choiceId.isEmpty()) {
                    return;
                }
                // The check and the put happen under one lock, so two threads handling the same
                // arm key and choice log it only once. A different choiceId for the key replaces
                // the stored one and is logged; switching back to the first choice logs it again.
                Map loggedChoices = (Map) choiceState.loggedChoices;
                synchronized (loggedChoices) {
                    if (choiceId.equals(((Map) choiceState.loggedChoices).get(armKey))) {
                        return;
                    }
                    ((Map) choiceState.loggedChoices).put(armKey, choiceId);
                }
                Bundle bundle = new Bundle();
                bundle.putString("arm_key", armKey);
                bundle.putString("arm_value", values.optString(armKey));
                bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                // A missing armIndex is logged as -1.
                bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                bundle.putString("group", armMetadata.optString("group"));
                events.DefaultEventLogger defaultLogger = (events.DefaultEventLogger) eventLogger;
                // Each new assignment sends two events: the assignment details, then an event
                // carrying only the choice id.
                defaultLogger.log("fp", "personalization_assignment", bundle);
                Bundle bundle2 = new Bundle();
                bundle2.putString("_fpid", choiceId);
                defaultLogger.log("fp", "_fpc", bundle2);
                return;
        }
    }
}
