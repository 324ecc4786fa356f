package com.dalvorio.live;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.animation.TaggedDelegate;
import app.dialog.TelegramDialog;
import app.events.EventAdapter;
import app.home.CategoryFragment;
import app.home.ChannelsFragment;
import app.home.EventHomeFragment;
import app.home.FavouritesTabsFragment;
import app.home.PlayerFragment;
import app.misc.Id;
import app.misc.MainClickListener;
import app.misc.MainMenuHandler;
import app.misc.Menu2;
import app.misc.MenuItemActionHandler;
import app.misc.SearchViewExpandListener;
import app.player.internal.RunnableTask;
import app.viewmodel.EventViewModel;

import com.dalvorio.live.app.ProApplication;

import databinding.ActivityMainBinding;
import databinding.ActivityMainToolbarBinding;

import download.listener.PlaylistStore;

import model.AppDetail;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The phone main screen: a drawer (menu_nav), a toolbar with search, favourites and donate
 * (menu_buttons), and a bottom navigation (menu_bottom_nav) that switches between the events,
 * the categories (and the channels of a chosen category) and the sports list.
 */
public class MainActivity extends AppCompatActivity {
    /** Read by the navigation code before each switch; the screen has one mode. */
    public static int mode;
    /** The TaggedDelegate kind of the search listener; its query callbacks do not read it. */
    public static final int QUERY_KIND = 0;
    /** How long "do not show" keeps the Telegram invitation away (the length is this app's choice). */
    public static final long TELEGRAM_DIALOG_PAUSE_MS = 7L * 24 * 60 * 60 * 1000;

    public ActivityMainBinding binding;
    public ActivityMainToolbarBinding toolbarBinding;
    public ProApplication app;
    /** The app detail loaded by the splash screen (links, notice, donate values). */
    public AppDetail appDetail;
    /** The app's display name, used in the share and copyright texts. */
    public String appName;
    /** The search item of the toolbar menu. */
    public MenuItem searchItem;

    public EventHomeFragment eventsFragment;
    public CategoryFragment categoriesFragment;
    public ChannelsFragment sportsFragment;
    /** The channels of the chosen category, shown in categoryContainer. */
    public ChannelsFragment categoryListFragment;
    public FavouritesTabsFragment favouritesFragment;
    /** The video ad shown in videoAdContainer; null once it has been released. */
    public PlayerFragment videoAdFragment;

    /** The categories array of app.json, handed to the categories screen. */
    public JSONArray categoryData;
    public int categoryCount;

    public boolean showingEvents;
    public boolean showingSports;
    /** A category was chosen in the grid; its channels are open while categoryOpen is true. */
    public boolean categorySelected;
    public boolean categoryOpen;
    public String categoryTitle;
    /** The favourites screen is open. */
    public boolean showingFavourites;
    /** The title shown before the favourites screen replaced it. */
    public String titleBeforeFavourites;
    /** Set by the first Back on the home screen; a second Back within two seconds exits. */
    public boolean exitPending;

    public final BackCallback backCallback = new BackCallback();

    /**
     * What Back does while a category's channels are open: handler (the channels screen's own
     * back handling) runs first when enabled.
     */
    public static final class BackCallback {
        public boolean enabled;
        public Runnable handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.drawerLayout);
        toolbarBinding = binding.toolbarBinding;
        setSupportActionBar(toolbarBinding.toolbar);
        // The title is shown in toolbarBinding.title, so the action bar's own title stays hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        app = (ProApplication) getApplication();
        appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        // Without the splash screen's extra, an empty AppDetail is used so that later reads of its
        // fields do not fail on null.
        appDetail = (AppDetail) getIntent().getSerializableExtra("appDetail");
        if (appDetail == null) {
            appDetail = new AppDetail();
        }

        // updateToolbar shows only one of these two buttons at a time.
        toolbarBinding.menuButton.setOnClickListener(new MainClickListener(this, 0));
        toolbarBinding.backButton.setOnClickListener(new MainClickListener(this, 1));
        binding.navigationView.setNavigationItemSelectedListener(new MainMenuHandler(this));
        // The tab switching R8 merged into EventAdapter (kind 22, with MainMenuHandler) runs for
        // each tab; its false means "not consumed", so the tab becomes selected.
        binding.bottomNavigation.setOnItemSelectedListener(
                item -> !new EventAdapter(22, new MainMenuHandler(this)).onMenuItemSelected(null, item));
        restoreTitle();
        updateToolbar();
        showTelegramDialog();

        // The events and categories came with the app detail; the events screen shows first.
        EventViewModel eventViewModel = new ViewModelProvider(this).get(EventViewModel.class);
        eventViewModel.events = parseArray(appDetail.events);
        // Empty text rather than null when the detail has no notice.
        eventViewModel.message = appDetail.message != null ? appDetail.message : "";
        eventViewModel.messageUrl = appDetail.messageUrl;
        eventViewModel.bannerAd = appDetail.bannerAd;
        eventViewModel.bannerAdAction = appDetail.bannerAdAction;
        categoryData = parseArray(appDetail.categories);
        // parseArray never returns null, so the count is 0 when the categories are missing or
        // broken.
        categoryCount = categoryData.length();
        eventsFragment = new EventHomeFragment();
        // Added once only; showHome switches containers and never adds it again.
        getSupportFragmentManager().beginTransaction().add(Id.events_fragment_container, eventsFragment).commit();
        showHome();
        // Comes after showHome, so the ad container is shown over the home screen.
        showVideoAd();
    }

    /** The app detail's video ad plays over the home screen until it is skipped or fails. */
    public final void showVideoAd() {
        // With no ad, videoAdFragment stays null.
        if (appDetail.videoAd == null || appDetail.videoAd.isEmpty()) {
            return;
        }
        videoAdFragment = new PlayerFragment();
        videoAdFragment.mediaUrls = appDetail.videoAd;
        videoAdFragment.externalUrl = appDetail.videoAdAction;
        videoAdFragment.activityHost = new MainMenuHandler(this);
        // The container is shown before the fragment is added; resumeContent hides it again.
        binding.videoAdContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().add(Id.videoAdContainer, videoAdFragment).commit();
    }

    /** A JSON array held as text in the app detail; missing or broken text reads as empty. */
    public static JSONArray parseArray(String json) {
        try {
            return new JSONArray(json == null || json.isEmpty() ? "[]" : json);
        } catch (JSONException e) {
            // Text that is JSON but not an array, such as "{}", also ends here.
            return new JSONArray();
        }
    }

    /**
     * Invites the user to the Telegram channel, unless "do not show" was chosen; that choice
     * stores its time in tg_dialog_timestamp and holds for TELEGRAM_DIALOG_PAUSE_MS.
     */
    public final void showTelegramDialog() {
        String url = appDetail.primaryUrl;
        // The default is 0 when the invitation was never dismissed, so it shows on first start.
        long dismissedAt = PlaylistStore.prefs(this).getLong("tg_dialog_timestamp", 0L);
        // For example, a dismissal 3 days ago gives 259,200,000 ms, which is below 604,800,000 ms,
        // so the dialog stays hidden. A clock set back gives a negative difference and also hides
        // it.
        if (url == null || url.isEmpty() || System.currentTimeMillis() - dismissedAt < TELEGRAM_DIALOG_PAUSE_MS) {
            return;
        }
        new TelegramDialog(this, url).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menu2.menu_buttons, menu);
        // searchItem stays null until the menu exists, which is why later uses check it for null.
        searchItem = menu.findItem(Id.search);
        MenuItem favorites = menu.findItem(Id.favorites);
        MenuItem donate = menu.findItem(Id.donate);
        // This cast needs menu_buttons to declare a SearchView as the search item's action view.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Search...");
        // TaggedDelegate's query callbacks pass each query to handleQuery.
        searchView.setOnQueryTextListener(new TaggedDelegate(QUERY_KIND, this));
        searchItem.setOnActionExpandListener(new SearchViewExpandListener(this, favorites, donate));
        favorites.setOnMenuItemClickListener(new MenuItemActionHandler(this, 0));
        donate.setOnMenuItemClickListener(new MenuItemActionHandler(this, 1));
        return true;
    }

    /** Filters the list that is showing: a category's channels, the categories or the sports. */
    public static void handleQuery(MainActivity activity, String query) {
        // Favourites have no filter, so queries are dropped while they show.
        if (activity.showingFavourites) {
            return;
        }
        // The open category's channels are checked first, because they are shown in place of the
        // categories. The instanceof check also rules out null.
        if (activity.categoryOpen && activity.categoryListFragment instanceof ChannelsFragment) {
            ((ChannelsFragment) activity.categoryListFragment).filterChannels(query);
        } else if (activity.binding.homeContainer.getVisibility() == View.VISIBLE && activity.categoriesFragment != null) {
            activity.categoriesFragment.filterCategories(query);
        } else if (activity.showingSports && activity.sportsFragment != null) {
            activity.sportsFragment.filterChannels(query);
        }
    }

    /** Runs after the search view has closed, with an empty query that restores the list. */
    public static void applyQuery(MainActivity activity, String query) {
        handleQuery(activity, query);
    }

    /**
     * Runs before each tab switch: closes the search and marks a category's channels as left, so
     * the categories tab shows them again. The toolbar follows once the switch is done.
     */
    public final void prepareNavigation() {
        // The search is closed so that a query is not carried over to the next tab.
        if (searchItem != null && searchItem.isActionViewExpanded()) {
            searchItem.collapseActionView();
        }
        // Only categoryOpen is cleared; categorySelected stays set so the categories tab can show
        // the same channels again.
        categoryOpen = false;
        // Posted so that it runs after the switch has set the new screen's flags.
        binding.drawerLayout.post(this::updateToolbar);
    }

    public final void showHome() {
        showingEvents = true;
        // Cleared so that handleQuery stops filtering the sports list.
        showingSports = false;
        binding.searchContainer.setVisibility(View.VISIBLE);
        binding.detailContainer.setVisibility(View.GONE);
        binding.homeContainer.setVisibility(View.GONE);
        binding.categoryContainer.setVisibility(View.GONE);
        restoreTitle();
        updateToolbar();
    }

    public final void showSports() {
        // Built on the first visit only; later visits change visibility alone, so its loaded list
        // is kept.
        if (sportsFragment == null) {
            sportsFragment = new ChannelsFragment();
            Bundle args = new Bundle();
            // Empty text rather than null when the detail has no sports address.
            args.putString("api", appDetail.sports != null ? appDetail.sports : "");
            sportsFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(Id.sports_fragment_container, sportsFragment).commit();
        }
        showingEvents = false;
        showingSports = true;
        binding.searchContainer.setVisibility(View.GONE);
        binding.detailContainer.setVisibility(View.VISIBLE);
        binding.homeContainer.setVisibility(View.GONE);
        binding.categoryContainer.setVisibility(View.GONE);
        toolbarBinding.title.setText("Sports");
        updateToolbar();
    }

    /** Shows the channels of the chosen category again, with its back handling. */
    public final void showCategory() {
        // Makes onBackPressed prefer backCallback.handler while categoryOpen is true.
        backCallback.enabled = true;
    }

    public final void restoreTitle() {
        toolbarBinding.title.setText(appName);
    }

    /** The ad has gone; the screen under it is shown again. */
    public final void resumeContent() {
        binding.videoAdContainer.setVisibility(View.GONE);
    }

    /**
     * Updates the toolbar for the screen now showing: a sub-screen (favourites, a category's
     * channels) gets the back button, the top level the drawer button.
     */
    public final void updateToolbar() {
        // A back button for favourites or a category's channels; the bottom navigation hides only
        // for favourites.
        boolean nested = showingFavourites || categoryOpen;
        toolbarBinding.backButton.setVisibility(nested ? View.VISIBLE : View.GONE);
        toolbarBinding.menuButton.setVisibility(nested ? View.GONE : View.VISIBLE);
        binding.bottomNavigation.setVisibility(showingFavourites ? View.GONE : View.VISIBLE);
    }

    /** Opens a link in the app that handles it (Telegram, WhatsApp, Discord). */
    public final void openLink(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException | NullPointerException e) {
            Toast.makeText(this, "No app found to open this link.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back closes what is open (drawer, search, favourites, a category's channels, another tab)
     * and on the events screen needs a second press within two seconds to exit.
     */
    @Override
    public void onBackPressed() {
        // The order decides what a single Back closes: the drawer, then the search, favourites,
        // the category, another tab, and only then the exit.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (searchItem != null && searchItem.isActionViewExpanded()) {
            searchItem.collapseActionView();
            return;
        }
        if (showingFavourites) {
            closeFavourites();
            return;
        }
        if (categoryOpen) {
            // The category's channels close their nested playlist first, then themselves.
            Runnable handler = backCallback.enabled && backCallback.handler != null ? backCallback.handler
                    : categoryListFragment != null ? categoryListFragment.backHandler : this::closeCategory;
            handler.run();
            return;
        }
        // Any other tab first returns to events before exit is offered.
        if (binding.bottomNavigation.getSelectedItemId() != Id.navigation_events) {
            binding.bottomNavigation.setSelectedItemId(Id.navigation_events);
            return;
        }
        if (exitPending) {
            finish();
            return;
        }
        exitPending = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // Posted 2000 ms later on the main looper, matching the two-second window for the second
        // Back.
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(11, this), 2000L);
    }

    public final void closeFavourites() {
        if (favouritesFragment != null) {
            // Removed rather than hidden, so the next open builds a fresh favourites screen.
            getSupportFragmentManager().beginTransaction().remove(favouritesFragment).commit();
            favouritesFragment = null;
        }
        showingFavourites = false;
        binding.favContainer.setVisibility(View.GONE);
        // Restores the title saved when the favourites screen opened.
        toolbarBinding.title.setText(titleBeforeFavourites);
        updateToolbar();
    }

    public final void closeCategory() {
        if (categoryListFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(categoryListFragment).commit();
            categoryListFragment = null;
        }
        categoryOpen = false;
        // categorySelected is cleared too, so the categories tab shows the grid instead of this
        // category.
        categorySelected = false;
        backCallback.enabled = false;
        // Cleared so that a later category's Back does not run this category's handler.
        backCallback.handler = null;
        binding.categoryContainer.setVisibility(View.GONE);
        // Back on the categories grid.
        binding.homeContainer.setVisibility(View.VISIBLE);
        restoreTitle();
        updateToolbar();
    }
}
