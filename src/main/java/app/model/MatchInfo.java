/*
 * Turns the objects of an events JSON array into MatchInfo values and sorts them into display
 * groups. fromJson wraps a links array, normalizes times through parseTime and derives the two
 * favourite keys. groupEvents filters by those keys, orders events by start time and splits them
 * against local day boundaries taken from the given clock value.
 */
package app.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event (match) of the "events" list in app.json. links has the same {"links":[...]} shape as
 * a channel's links.
 */
public class MatchInfo {
    /** Used when an event gives no end time. */
    public static final long DEFAULT_DURATION_MS = 3 * 60 * 60 * 1000L;

    public String id;
    public String category;
    public String league;
    public String homeTeam;
    public String awayTeam;
    public String homeLogo;
    public String awayLogo;
    public String leagueLogo;
    public String links;
    public long startTime;
    public long endTime;
    /** Keys a favourite is stored under: the event id, else teams and start time. */
    public String primaryKey;
    public String secondaryKey;

    public MatchInfo() {
    }

    public final boolean isLive(long now) {
        // Start is inclusive and end exclusive: with start 1000 and end 2000, now 2000 is no
        // longer live.
        return startTime <= now && now < endTime;
    }

    public static MatchInfo fromJson(JSONObject json) {
        MatchInfo match = new MatchInfo();
        match.id = json.optString("id", null);
        match.category = json.optString("category", "");
        match.league = json.optString("league", "");
        match.homeTeam = json.optString("team_a", "");
        match.awayTeam = json.optString("team_b", "");
        match.homeLogo = json.optString("team_a_logo", null);
        match.awayLogo = json.optString("team_b_logo", null);
        match.leagueLogo = json.optString("league_logo", null);
        Object links = json.opt("links");
        if (links instanceof JSONArray) {
            try {
                // A links array is wrapped into an object; any other non-null value is kept as its
                // text.
                match.links = new JSONObject().put("links", links).toString();
            } catch (JSONException ignored) {
            }
        } else if (links != null && links != JSONObject.NULL) {
            match.links = links.toString();
        }
        match.startTime = parseTime(json.opt("start_time"));
        long end = parseTime(json.opt("end_time"));
        // A missing, unreadable or zero end time becomes start plus three hours, e.g. start 5,000
        // gives end 10,805,000.
        match.endTime = end > 0 ? end : match.startTime + DEFAULT_DURATION_MS;
        match.secondaryKey = match.homeTeam + " vs " + match.awayTeam + " " + match.startTime;
        // An empty or absent id falls back to the teams-and-start-time key, so neither key is ever
        // null.
        match.primaryKey = match.id != null && !match.id.isEmpty() ? match.id : match.secondaryKey;
        return match;
    }

    /**
     * Epoch milliseconds (or seconds), or a local "yyyy-MM-dd HH:mm" text; 0 when absent or
     * unreadable.
     */
    public static long parseTime(Object value) {
        if (value instanceof Number) {
            long time = ((Number) value).longValue();
            // Values below 100,000,000,000 are taken as seconds: 1,700,000,000 becomes
            // 1,700,000,000,000 ms, while a millisecond value passes unchanged.
            return time < 100000000000L ? time * 1000L : time;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            String text = (String) value;
            try {
                // A numeric string re-enters the Number branch, so "1700000000" is scaled like the
                // number.
                return parseTime(Long.parseLong(text));
            } catch (NumberFormatException notANumber) {
                try {
                    // Read in the device's default time zone; text after the matched pattern is
                    // ignored, and text that does not match yields 0.
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text).getTime();
                } catch (ParseException e) {
                    return 0L;
                }
            }
        }
        return 0L;
    }

    /**
     * Groups the events into four lists, in this order: all, live, today (not started yet) and
     * tomorrow. With favourites given, only events whose key is among them are kept.
     */
    public static ArrayList groupEvents(JSONArray json, List favourites) {
        return groupEvents(json, favourites, System.currentTimeMillis());
    }

    public static ArrayList groupEvents(JSONArray json, List favourites, long now) {
        ArrayList<MatchInfo> all = new ArrayList<>();
        ArrayList<MatchInfo> live = new ArrayList<>();
        ArrayList<MatchInfo> today = new ArrayList<>();
        ArrayList<MatchInfo> tomorrow = new ArrayList<>();

        ArrayList<String> keys = null;
        if (favourites != null) {
            keys = new ArrayList<>();
            // Favourites are compared as strings; a null list means no filtering, while an empty
            // list keeps no event.
            for (Object favourite : favourites) keys.add(String.valueOf(favourite));
        }

        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                JSONObject object = json.optJSONObject(i);
                if (object == null) continue;
                MatchInfo match = fromJson(object);
                if (keys != null && !keys.contains(match.primaryKey) && !keys.contains(match.secondaryKey)) {
                    continue;
                }
                all.add(match);
            }
        }
        // Sorting before the split keeps every group in start-time order.
        Collections.sort(all, (a, b) -> Long.compare(a.startTime, b.startTime));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Midnight of now's day in the device's time zone; adding whole days through Calendar
        // keeps the bounds right across month ends and daylight-saving changes.
        long startOfToday = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long startOfTomorrow = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long startOfDayAfter = calendar.getTimeInMillis();

        for (MatchInfo match : all) {
            // Live is tested first, so a running event is never also in today; events that have
            // ended, or whose start was unreadable (0), appear only in all.
            if (match.isLive(now)) {
                live.add(match);
            } else if (match.startTime > now && match.startTime >= startOfToday && match.startTime < startOfTomorrow) {
                today.add(match);
            } else if (match.startTime >= startOfTomorrow && match.startTime < startOfDayAfter) {
                tomorrow.add(match);
            }
        }

        // Callers index the result: 0 all, 1 live, 2 today, 3 tomorrow.
        ArrayList lists = new ArrayList<>();
        lists.add(all);
        lists.add(live);
        lists.add(today);
        lists.add(tomorrow);
        return lists;
    }

    /** The grouped favourites; element 0 is the list of favourite events. */
    public static ArrayList matchFavourites(JSONArray json, List favourites) {
        // A null list is replaced by an empty one, so without favourites every group comes back
        // empty rather than unfiltered.
        return groupEvents(json, favourites == null ? new ArrayList<>() : favourites);
    }
}
