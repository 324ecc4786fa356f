/*
 * Drives the phone main screen through events, categories, channels, the player's suggestions and
 * favourites. Each test gets its screen from Phone.main, which goes through the splash screen
 * against the local server. The expected names, messages and links all come from what that server
 * returns. holder lays a list out at a fixed size so that RecyclerView binds rows that can then be
 * clicked. pull runs a real pull-to-refresh and waits for the reload to end. category opens a
 * category and waits until its channels are loaded. The favourites test destroys the activity and
 * clears the database singleton, so the second screen has to read favourites back from the
 * database file.
 */
package com.dalvorio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.dialog.ChooseTabDialog;
import app.home.CategoryFragment;
import app.home.ChannelsFragment;
import app.home.ContentCallbacks;
import app.home.EventHomeFragment;
import app.home.FavouriteChannelsFragment;
import app.home.FavouriteEventsFragment;
import app.home.MoreFragment;
import app.misc.Drawable2;
import app.misc.Id;
import app.model.Channel;
import app.model.MatchInfo;
import playlist.PlaylistModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneContentTest extends Phone {
    private static RecyclerView.ViewHolder holder(View list, int position) {
        // Rows are bound only after measure and layout. 1080 by 4000 pixels, both EXACTLY, gives
        // the list room for the first few rows, so the positions used here have holders. A
        // position that gets no holder returns null, and the cast fails if the view is not a
        // RecyclerView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(List<?> items) {
        // Event rows are named by their home team and channel rows by their name; any other item
        // type throws ClassCastException.
        return items.stream().map(o -> o instanceof MatchInfo ? ((MatchInfo) o).homeTeam : ((Channel) o).name).collect(Collectors.toList());
    }

    private static int star(ImageView icon) {
        // The Robolectric shadow gives back the resource id the drawable was created from, which
        // lets the star state be compared with Drawable2.favorite_full_white.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        // Searches only the fragments added directly to the activity's fragment manager, not child
        // fragments, and returns null when none has the type.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null));
    }

    /** A pull-to-refresh: the spinner shows and the layout's listener runs, until the reload stops it. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is private and setRefreshing does not call it, so it is read reflectively
        // to start the reload the way a real swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing first gives the wait below a state to watch. The reload must clear
        // it; otherwise runUntil gives up after its 15 seconds.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        runUntil(() -> !layout.isRefreshing());
    }

    /** Opens the category at position on the categories tab and waits for its channels. */
    private static ChannelsFragment category(MainActivity main, int position) throws Exception {
        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_categories);
        ShadowLooper.idleMainLooper();
        holder(main.categoriesFragment.binding.recyclerView, position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The wait ends as soon as categoryListFragment.channels is non-null.
        runUntil(() -> main.categoryListFragment.channels != null);
        return main.categoryListFragment;
    }

    // J5, J17: chips and the category spinner narrow the events, an empty result shows its view;
    // the banner and the message card open their links.
    @Test
    public void eventFiltersBannerAndMessage() throws Exception {
        MainActivity main = main().get();
        EventHomeFragment events = main.eventsFragment;
        // The events arrive unfiltered, in the order the server returns them.
        assertEquals(List.of("Alpha", "Gamma", "Epsilon"), names(events.eventAdapter.items));
        events.filterBinding.secondChip.performClick();
        assertEquals(List.of("Alpha"), names(events.eventAdapter.items));
        Spinner spinner = events.filterBinding.categorySpinner;
        // Spinner position 2 selects "Cricket", and no event matches both it and the second chip,
        // so the list empties and the empty view shows. Switching to the first chip then leaves
        // Epsilon, which shows that chip and spinner filters combine.
        spinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Cricket", events.selectedFilter);
        assertTrue(names(events.eventAdapter.items).isEmpty() && shown(events.binding.emptyView));
        events.filterBinding.firstChip.performClick();
        assertEquals(List.of("Epsilon"), names(events.eventAdapter.items));
        assertTrue(!shown(events.binding.emptyView));

        // The spinner goes back to position 0 so the full list, with its banner row at adapter
        // position 1, is bound again.
        spinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        holder(events.binding.recyclerView, 1).itemView.findViewById(Id.banner_layout).performClick();
        assertEquals(server.url() + "index.html", shadowOf(main).getNextStartedActivity().getDataString());
        events.filterBinding.actionCard.performClick();
        assertEquals(server.url() + "index.html", shadowOf(main).getNextStartedActivity().getDataString());

        // The card shows app.json's "message" (not the drawer's notice), and a pull-to-refresh the new one.
        assertEquals("Stand-in message: all streams are local.", events.filterBinding.noticeText.getText().toString());
        // server.set changes the "message" the server returns, so the pull below loads a different
        // notice than the first load.
        server.set("message", "Refreshed message");
        pull(events.binding.refreshLayout);
        assertEquals("Refreshed message", events.filterBinding.noticeText.getText().toString());

        // A refresh that brings no events clears the list under the empty view.
        new ContentCallbacks(events).onResult("[{\"events\": [], \"message\": \"\", \"message_url\": \"\","
                + " \"banner_ad\": \"\", \"banner_ad_action\": \"\"}]", true);
        // The callback is fed directly with a single object whose events list and strings are
        // empty, and the adapter must end up empty behind the shown empty view.
        assertTrue(names(events.eventAdapter.items).isEmpty() && shown(events.binding.emptyView));
    }

    // J6, J7, J8: a category opens its M3U channels with group tabs; a tab, the choose-tab dialog
    // and the search narrow them; Back (also after a tab switch) closes the category.
    @Test
    public void categoryOpensChannelsWithGroupTabs() throws Exception {
        MainActivity main = main().get();
        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_categories);
        ShadowLooper.idleMainLooper();
        CategoryFragment categories = main.categoriesFragment;
        // A query that matches nothing is set before the pull, so the assertion below shows that
        // the reload applies the search again.
        MainActivity.handleQuery(main, "zzz");
        pull(categories.binding.swipeRefresh); // a reload keeps the search
        assertTrue(shown(categories.binding.emptyText) && !shown(categories.binding.recyclerView));
        // The empty query restores the full category list before a category is opened.
        MainActivity.handleQuery(main, "");

        ChannelsFragment channels = category(main, 0);
        assertEquals("News", main.toolbarBinding.title.getText().toString());
        assertTrue(shown(main.binding.categoryContainer) && !shown(main.binding.homeContainer));
        // Category 0 is News, and it opens with its channels in the order the server lists them.
        assertEquals(List.of("World News", "Morning Report", "City Desk"), names(channels.channelAdapter.items));
        TabLayout tabs = channels.binding.tabLayout;
        assertTrue(shown(channels.binding.tabContainer));
        assertEquals(3, tabs.getTabCount());
        // Three tabs, and tab 2 narrows the list to City Desk alone.
        tabs.selectTab(tabs.getTabAt(2));
        assertEquals(List.of("City Desk"), names(channels.channelAdapter.items));

        channels.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        ChooseTabDialog dialog = (ChooseTabDialog) channels.getChildFragmentManager().findFragmentByTag("choose_tab");
        ListView rows = dialog.binding.listView;
        // Clicking row 1 of the choose-tab dialog must select the "World" tab in the TabLayout and
        // narrow the list the same way a tab press does.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("World", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(List.of("World News", "Morning Report"), names(channels.channelAdapter.items));
        MainActivity.handleQuery(main, "zzz");
        assertEquals("No Channel Found.", channels.binding.emptyText.getText().toString());
        assertTrue(shown(channels.binding.emptyText));
        // As on the categories list, the pull keeps the "zzz" search, so the empty text stays and
        // the list stays hidden.
        pull(channels.binding.refreshLayout); // a reload keeps the search
        assertTrue(shown(channels.binding.emptyText) && !shown(channels.binding.recyclerView));

        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_events);
        // Leaving for events and coming back must keep the category open; only Back closes it.
        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_categories);
        assertTrue(shown(main.binding.categoryContainer) && main.categoryOpen);
        main.onBackPressed();
        // Closing the category brings back the home container and the app title in the toolbar.
        assertTrue(shown(main.binding.homeContainer) && !main.categoryOpen);
        assertEquals("Dalvorio Live", main.toolbarBinding.title.getText().toString());
    }

    // J7, J25: a JSON category's channel starts the player; its suggestions leave out the channel
    // that plays (M3U channels have no id).
    @Test
    public void channelOpensPlayerAndSuggestionsLeaveItOut() throws Exception {
        MainActivity main = main().get();
        // Category 1 is the sports category, whose channels come with an id.
        ChannelsFragment sports = category(main, 1);
        assertEquals(List.of("Sports One", "Sports Two"), names(sports.channelAdapter.items));
        holder(sports.binding.recyclerView, 0).itemView.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Sports One", play.getStringExtra("title"));
        // The channel's links travel as an encoded string in the "links" extra, flagged by
        // isEncoded.
        assertTrue(play.getBooleanExtra("isEncoded", false));
        assertTrue(play.getStringExtra("links").contains("Link 2"));

        main.onBackPressed();
        ChannelsFragment news = category(main, 0);
        holder(news.binding.recyclerView, 0).itemView.performClick();
        // The player is built from the intent the News row started, so it plays World News.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        player.toggleMorePanel();
        // Idling 1000 ms of looper time lets the panel open and load its suggestions.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1000));
        MoreFragment more = (MoreFragment) player.moreFragment;
        // The suggestions are sorted before comparing because their order is not asserted. World
        // News is missing from them because it is the channel playing.
        assertEquals(List.of("City Desk", "Morning Report"), names(more.channelAdapter.items).stream().sorted().collect(Collectors.toList()));
    }

    // J10, J11: a favourite event (star) and channel (long press) are on the favourites tabs after a
    // restart; removing each empties its tab.
    @Test
    public void favouritesSurviveRestartAndRemovingEmptiesTheTab() throws Exception {
        ActivityController<MainActivity> first = main();
        // The holder at adapter position 2 is an event card of type PlaylistModel, and its star
        // icon is clicked directly.
        PlaylistModel card = (PlaylistModel) holder(first.get().eventsFragment.binding.recyclerView, 2);
        card.favouriteIcon.performClick();
        // Waiting for the full star confirms that the favourite was stored before the restart.
        runUntil(() -> star(card.favouriteIcon) == Drawable2.favorite_full_white);
        ChannelsFragment sports = category(first.get(), 1);
        holder(sports.binding.recyclerView, 1).itemView.performLongClick();
        runUntil(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        // Destroying the activity and then closing the database imitates a restart, so the next
        // main() reopens the database file.
        first.pause().stop().destroy();
        closeDatabase();

        MainActivity main = main().get();
        main.toolbarBinding.toolbar.getMenu().performIdentifierAction(Id.favorites, 0);
        ShadowLooper.idleMainLooper();
        FavouriteEventsFragment events = find(main, FavouriteEventsFragment.class);
        // The adapter stays null until the favourites have loaded.
        runUntil(() -> events.eventAdapter != null);
        assertEquals(List.of("Alpha"), names(events.eventAdapter.items));
        PlaylistModel favourite = (PlaylistModel) holder(events.binding.listView, 0);
        runUntil(() -> star(favourite.favouriteIcon) == Drawable2.favorite_full_white);
        favourite.favouriteIcon.performClick();
        // Unstarring the only favourite empties the tab, so the empty label replaces the list.
        runUntil(() -> shown(events.binding.emptyLabel));
        assertTrue(!shown(events.binding.listView));

        ((ViewPager2) main.favouritesFragment.binding.secondaryView).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        FavouriteChannelsFragment channels = find(main, FavouriteChannelsFragment.class);
        runUntil(() -> channels.channelAdapter != null);
        assertEquals("Sports Two", channels.channelAdapter.items.get(0).name);
        holder(channels.binding.listView, 0).itemView.performLongClick();
        runUntil(() -> shown(channels.binding.emptyLabel));
        // A long press on a favourite channel removes it, leaving channelList empty.
        assertTrue(channels.channelList.isEmpty());
    }
}
