/*
 * Tests of MatchInfo.groupEvents, which splits event JSON into the all, live, today and tomorrow
 * lists, judged against a given now. Times are built in local time from today at 12:00, so the
 * results do not depend on when the tests run.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchInfoTest {
    private static long at(long day, int dayOffset, int hour) {
        // Starts from day, moves by whole days, then sets the hour and zeroes the smaller fields;
        // e.g. at(now, 1, 15) is tomorrow at 15:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static JSONObject event(String id, String a, String b, long start, long end) throws Exception {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("category", "Football");
        json.put("league", "League");
        json.put("team_a", a);
        json.put("team_b", b);
        json.put("start_time", start);
        // An end of 0 leaves end_time out, which is how the tests build an event with no end time.
        if (end > 0) json.put("end_time", end);
        json.put("links", new JSONArray().put(new JSONObject().put("name", "Link 1").put("link", "http://x/a.m3u8")));
        return json;
    }

    private static String ids(Object list) {
        StringBuilder text = new StringBuilder();
        for (MatchInfo match : (List<MatchInfo>) list) text.append(match.id).append(' ');
        // Ids joined by spaces; an empty list gives "".
        return text.toString().trim();
    }

    @Test
    public void groupsEventsIntoAllLiveTodayTomorrow() throws Exception {
        long now = at(System.currentTimeMillis(), 0, 12);
        JSONArray events = new JSONArray()
                .put(event("tomorrow", "E", "F", at(now, 1, 15), 0))
                .put(event("live", "A", "B", at(now, 0, 11), at(now, 0, 13)))
                .put(event("later", "C", "D", at(now, 0, 18), 0))
                .put(event("ended", "G", "H", at(now, -1, 10), 0));

        List groups = MatchInfo.groupEvents(events, null, now);

        assertEquals(4, groups.size());
        // The all list is ordered by start: yesterday 10:00, today 11:00, today 18:00, tomorrow
        // 15:00; "ended" appears in no other list.
        assertEquals("ended live later tomorrow", ids(groups.get(0)));
        assertEquals("live", ids(groups.get(1)));
        assertEquals("later", ids(groups.get(2)));
        assertEquals("tomorrow", ids(groups.get(3)));
        MatchInfo live = ((List<MatchInfo>) groups.get(1)).get(0);
        assertEquals("A", live.homeTeam);
        assertEquals("B", live.awayTeam);
        // The links are kept as a JSON string wrapped in a "links" object.
        assertTrue(live.links.startsWith("{\"links\":["));
    }

    @Test
    public void endlessEventLastsThreeHoursAndFavouritesFilter() throws Exception {
        long now = at(System.currentTimeMillis(), 0, 12);
        JSONArray events = new JSONArray()
                .put(event("started", "A", "B", at(now, 0, 10), 0))
                .put(event("old", "C", "D", at(now, 0, 8), 0));

        List groups = MatchInfo.groupEvents(events, null, now);
        // With no end time an event counts as three hours long: started at 10:00 it runs to 13:00
        // and is live at 12:00, while old, from 8:00 to 11:00, is not.
        assertEquals("started", ids(groups.get(1)));

        List favourites = MatchInfo.groupEvents(events, Arrays.asList("old"), now);
        assertEquals("old", ids(favourites.get(0)));
        // Only favourite ids are kept: old stays in all but is not live, so the live list is
        // empty.
        assertEquals("", ids(favourites.get(1)));
    }
}
