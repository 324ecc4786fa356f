/*
 * Robolectric tests of the phone MainActivity against the local server that Phone sets up. They
 * cover the drawer items, bottom tabs, toolbar favourites and donate, toolbar search over the
 * categories, Back handling and the Telegram invitation. The helpers drive what Robolectric does
 * not run by itself: slide steps the drawer animation, drawer clicks a navigation item and returns
 * the intent it started, and dialogText reads the newest dialog's message.
 */
package com.dalvorio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;

import java.time.Duration;

import app.dialog.DonateDialog;
import app.dialog.TelegramDialog;
import app.dialog.NetworkStreamDialog;
import app.home.FavouritesTabsFragment;
import app.misc.Id;
import download.listener.PlaylistStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Phone {
    // Robolectric does not draw, so the drawer's slide is advanced here as drawing would.
    private static void slide(MainActivity main) {
        // Ten steps of 50 ms, 500 ms in all, each followed by computeScroll so the drawer's
        // scroller moves on.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            main.binding.drawerLayout.computeScroll();
        }
    }

    private static Intent drawer(MainActivity main, int id) {
        main.binding.navigationView.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
        // Returns null if the item started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    // J12: each drawer item opens its screen, link, dialog or share sheet with the app detail's values.
    @Test
    public void drawerItemsDoTheirActions() throws Exception {
        MainActivity main = main().get();
        // The menu button opens the drawer, which counts as open only once slide has run its
        // animation.
        main.toolbarBinding.menuButton.performClick();
        slide(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Choosing an item also closes the drawer, checked after the next slide.
        assertEquals(PlaylistActivity.class.getName(), drawer(main, Id.playlists).getComponent().getClassName());
        slide(main);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(server.url() + "index.html", drawer(main, Id.web).getDataString());
        assertEquals("https://t.me/SampleTvChannel", drawer(main, Id.telegram).getDataString());
        // Share and contact go through a chooser, so the intent to check is the one inside
        // EXTRA_INTENT.
        Intent share = drawer(main, Id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Download Now! " + server.url() + "index.html"));
        Intent mail = drawer(main, Id.contact).getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail intent's data is a mailto URI whose scheme-specific part is the address.
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        drawer(main, Id.notice);
        // The notice dialog shows the message the server sent.
        assertEquals("Welcome to the stand-in server.", dialogText());
        drawer(main, Id.copyright);
        assertTrue(dialogText().contains("Does not stream any of the channels"));
        drawer(main, Id.network_streem);
        // The stream item opens a dialog fragment instead of an activity.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NetworkStreamDialog));

        // Nothing on this device opens the links: the user gets a toast.
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the app's fallback toasts run.
        drawer(main, Id.telegram);
        assertEquals("No app found to open this link.", ShadowToast.getTextOfLatestToast());
        drawer(main, Id.contact);
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast());

        // Exit asks for confirmation; its positive button finishes the activity.
        drawer(main, Id.exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    // J4: the bottom tabs switch between the events, the categories and the sports list.
    @Test
    public void bottomTabsShowTheirLists() throws Exception {
        MainActivity main = main().get();
        assertTrue(shown(main.binding.searchContainer));
        // The events tab shows first, with the three events the server provides.
        assertEquals(3, main.eventsFragment.allEvents.size());

        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_categories);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main.binding.homeContainer) && !shown(main.binding.searchContainer));
        // Categories fill the home container, one row per entry of categoryData.
        assertEquals(main.categoryData.length(), main.categoriesFragment.adapter.getItemCount());

        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_sports);
        // The sports channels load asynchronously, so the test waits for them before counting.
        runUntil(() -> main.sportsFragment.channels != null);
        assertTrue(shown(main.binding.detailContainer) && !shown(main.binding.homeContainer));
        assertEquals(3, main.sportsFragment.channelAdapter.getItemCount());

        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_events);
        assertTrue(shown(main.binding.searchContainer) && !shown(main.binding.detailContainer));
    }

    // J10, J13: the toolbar opens the favourites (Back closes them) and the donate dialog, whose
    // buttons copy the app detail's values.
    @Test
    public void toolbarFavouritesAndDonate() throws Exception {
        MainActivity main = main().get();
        Menu menu = main.toolbarBinding.toolbar.getMenu();
        menu.performIdentifierAction(Id.favorites, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(main.favouritesFragment instanceof FavouritesTabsFragment && shown(main.binding.favContainer));
        assertEquals("Favourites", main.toolbarBinding.title.getText().toString());
        assertTrue(!shown(main.binding.bottomNavigation) && shown(main.toolbarBinding.backButton));
        main.toolbarBinding.backButton.performClick();
        assertTrue(!shown(main.binding.favContainer) && shown(main.binding.bottomNavigation));
        assertEquals("Dalvorio Live", main.toolbarBinding.title.getText().toString());

        menu.performIdentifierAction(Id.donate, 0);
        ShadowLooper.idleMainLooper();
        DonateDialog donate = (DonateDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DonateDialog).findFirst().get();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button puts its value on the clipboard; the address copy also confirms with a
        // toast.
        donate.requireView().findViewById(Id.copy_binance).performClick();
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        donate.requireView().findViewById(Id.copy_address).performClick();
        assertEquals("TSampleUsdtAddress000000000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("USDT Address copied", ShadowToast.getTextOfLatestToast());
    }

    // J9: the toolbar search hides the other items, narrows the categories, and closing it brings
    // back the items and the whole list.
    @Test
    public void searchFiltersCategoriesAndRestores() throws Exception {
        MainActivity main = main().get();
        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_categories);
        ShadowLooper.idleMainLooper();
        Menu menu = main.toolbarBinding.toolbar.getMenu();
        main.searchItem.expandActionView();
        assertFalse(menu.findItem(Id.favorites).isVisible() || menu.findItem(Id.donate).isVisible());

        SearchView search = (SearchView) main.searchItem.getActionView();
        // Submitting filters at once: "new" matches one category, and "zzz" matches none, which
        // shows the empty text.
        search.setQuery("new", true);
        assertEquals(1, main.categoriesFragment.adapter.getItemCount());
        search.setQuery("zzz", true);
        assertEquals("No Category Found.", main.categoriesFragment.binding.emptyText.getText().toString());
        assertTrue(shown(main.categoriesFragment.binding.emptyText));

        main.searchItem.collapseActionView();
        // Collapsing is followed by 100 ms of looper time before the menu items and the full list
        // are checked.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        assertTrue(menu.findItem(Id.favorites).isVisible() && menu.findItem(Id.donate).isVisible());
        assertEquals(main.categoryData.length(), main.categoriesFragment.adapter.getItemCount());
        assertTrue(!shown(main.categoriesFragment.binding.emptyText));
    }

    // Back closes the drawer, then leaves another tab for the events; on the events a second Back
    // within two seconds exits, a later one only warns again.
    @Test
    public void backClosesWhatIsOpenThenDoubleBackExits() throws Exception {
        MainActivity main = main().get();
        // Opened without animation, so the drawer is open at once; closing it with Back animates
        // and needs slide.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        slide(main);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        main.binding.bottomNavigation.setSelectedItemId(Id.navigation_categories);
        main.onBackPressed();
        // On another tab, Back goes to the events instead of warning.
        assertEquals(Id.navigation_events, main.binding.bottomNavigation.getSelectedItemId());
        assertTrue(shown(main.binding.searchContainer));

        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // The first Back warned; 2000 ms later that window has passed, so the next Back only warns
        // again and the one right after it exits.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // J14: the Telegram invitation shows at start; Join opens the channel; "do not show" keeps it
    // away on the next start.
    @Test
    public void telegramInvitationUntilDoNotShow() throws Exception {
        MainActivity main = main().get();
        TelegramDialog dialog = (TelegramDialog) ShadowDialog.getLatestDialog();
        dialog.binding.joinButton.performClick();
        // Join dismisses the dialog and opens the channel.
        assertFalse(dialog.isShowing());
        assertEquals("https://t.me/SampleTvChannel", shadowOf(main).getNextStartedActivity().getDataString());

        // A second start shows the invitation again, since Join did not turn it off.
        main();
        dialog = (TelegramDialog) ShadowDialog.getLatestDialog();
        dialog.binding.dontShowButton.performClick();
        // Do-not-show stores a timestamp under tg_dialog_timestamp in PlaylistStore's preferences.
        assertTrue(PlaylistStore.prefs(dialog.getContext()).getLong("tg_dialog_timestamp", 0) > 0);
        main();
        // The third start shows no new dialog, so the latest dialog is still the dismissed one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
