/*
 * Builds the TV home screen from the AppDetail in the intent, seeding the event and category view
 * models with its JSON arrays before any screen fragment exists. The events, categories and sports
 * fragments are created the first time showScreen selects them and then kept, so switching screens
 * only changes container visibility. The channels fragment is instead replaced each time a
 * category opens and removed when it closes. The field screen decides which fragment
 * currentFragment returns, and that fragment receives refresh, the search text and the D-pad keys
 * routed by dispatchKeyEvent. Back unwinds search, top bar and nested lists before offering to
 * exit.
 */
package com.dalvorio.live.tv;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.DonateDialog;
import app.home.ShowFragmentCallback;
import app.misc.ColorResources;
import app.misc.FinishActivityListener;
import app.tv.BaseTvFragment;
import app.tv.CategoryFragment;
import app.tv.SportsChannelFragment;
import app.tv.TvChannelsFragment;
import app.tv.TvEventsFragment;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.EventViewModel;

import com.dalvorio.live.app.ProApplication;

import databinding.ActivityTvBinding;

import java.util.ArrayList;

import model.AppDetail;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * TV main screen: a top bar of buttons over four screens (events, categories, a category's
 * channels, sports). The D-pad goes to the shown screen's BaseTvFragment.onKey; Up at a screen's
 * top edge moves it into the top bar, Down from the bar gives it back.
 */
public class TvActivity extends FragmentActivity implements ShowFragmentCallback {
    public static final int SCREEN_EVENTS = 0;
    public static final int SCREEN_CATEGORIES = 1;
    public static final int SCREEN_SPORTS = 2;
    public static final int SCREEN_CHANNELS = 3;

    public AppDetail appDetail;
    public ProApplication app;
    public ActivityTvBinding binding;

    public TvEventsFragment eventsFragment;
    public CategoryFragment categoriesFragment;
    public SportsChannelFragment sportsFragment;
    /** The channels of the category last opened. */
    public TvChannelsFragment channelsFragment;
    /**
     * -1 means no screen is shown, so the first showScreen call passes its same-screen check;
     * showFragment resets it to -1 so showScreen(SCREEN_CHANNELS) runs fully even when the
     * channels screen already shows.
     */
    public int screen = -1;

    /** The top bar holds the D-pad focus; topIndex is its highlighted button. */
    public boolean topFocused;
    public int topIndex;
    /**
     * Only one saved background is held at a time, so the highlighted button must be restored
     * before another is highlighted, which the Left/Right move and leaveTopBar both do.
     */
    public Drawable topButtonBackground;
    /**
     * The list order is the order Left and Right step through; index 0 is the events button.
     */
    public ArrayList<Button> topButtons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (ProApplication) getApplication();
        // The extra may be absent; an empty AppDetail keeps every later field read from failing,
        // and each read copes with a null field.
        appDetail = (AppDetail) getIntent().getSerializableExtra("appDetail");
        if (appDetail == null) {
            appDetail = new AppDetail();
        }
        binding = ActivityTvBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // The screens read app.json's payload from their view models, which the splash screen
        // already fetched.
        EventViewModel events = new ViewModelProvider(this).get(EventViewModel.class);
        // parseArray turns a null, empty or malformed string into an empty array, so the screens
        // always get a non-null JSONArray.
        events.events = parseArray(appDetail.events);
        events.message = appDetail.message != null ? appDetail.message : "";
        events.messageUrl = appDetail.messageUrl;
        events.bannerAd = appDetail.bannerAd;
        events.bannerAdAction = appDetail.bannerAdAction;
        CategoryViewModel categories = new ViewModelProvider(this).get(CategoryViewModel.class);
        categories.categoriesJson = parseArray(appDetail.categories);
        categories.categoryStore = this;

        // The order of these adds fixes each button's topIndex.
        topButtons.add(binding.top.eventsButton);
        topButtons.add(binding.top.categoriesButton);
        topButtons.add(binding.top.sportsButton);
        topButtons.add(binding.top.othersButton);
        topButtons.add(binding.top.refreshButton);
        topButtons.add(binding.top.searchButton);
        topButtons.add(binding.top.donateButton);
        topButtons.add(binding.top.menuButton);
        topButtons.add(binding.top.telegramButton);
        topButtons.add(binding.top.webButton);
        binding.top.eventsButton.setOnClickListener(v -> showScreen(SCREEN_EVENTS));
        binding.top.categoriesButton.setOnClickListener(v -> showScreen(SCREEN_CATEGORIES));
        binding.top.sportsButton.setOnClickListener(v -> showScreen(SCREEN_SPORTS));
        binding.top.othersButton.setOnClickListener(v -> startActivity(new Intent(this, TvPlaylistActivity.class)));
        binding.top.menuButton.setOnClickListener(v -> startActivity(new Intent(this, TvNsActivity.class)));
        // Refresh reloads only the shown screen's fragment and does nothing while no screen is
        // shown.
        binding.top.refreshButton.setOnClickListener(v -> {
            BaseTvFragment fragment = currentFragment();
            if (fragment != null) fragment.loadData();
        });
        binding.top.searchButton.setOnClickListener(v -> openSearch());
        binding.top.donateButton.setOnClickListener(v -> DonateDialog.show(this, appDetail.donateInfo,
                appDetail.binanceId, appDetail.usdtAddress, appDetail.qrCode));
        binding.top.telegramButton.setOnClickListener(v -> openUrl(appDetail.primaryUrl));
        binding.top.webButton.setOnClickListener(v -> openUrl(appDetail.fallbackUrl));
        binding.top.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires for every edit, including closeSearch clearing the field, so the
                // fragment then receives "" and shows its full list again.
                BaseTvFragment fragment = currentFragment();
                if (fragment != null) fragment.filter(s.toString().trim());
            }
        });

        // The events fragment is created here, as the first screen.
        showScreen(SCREEN_EVENTS);
    }

    /**
     * Null or empty text becomes "[]"; text that is not a JSON array throws JSONException and also
     * yields an empty array, e.g. "{}" gives [].
     */
    public static JSONArray parseArray(String text) {
        try {
            return new JSONArray(text == null || text.isEmpty() ? "[]" : text);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** The fragment that takes the keys, refresh and search of the shown screen. */
    public final BaseTvFragment currentFragment() {
        // An unknown screen, such as the initial -1, gives null, so every caller checks for it.
        switch (screen) {
            case SCREEN_EVENTS:
                return eventsFragment;
            case SCREEN_CATEGORIES:
                return categoriesFragment;
            case SCREEN_SPORTS:
                return sportsFragment;
            case SCREEN_CHANNELS:
                return channelsFragment;
            default:
                return null;
        }
    }

    public final void showScreen(int newScreen) {
        // Reselecting the shown screen does nothing, so an open search stays open.
        if (newScreen == screen) return;
        // This runs while screen still names the old screen, so the cleared query reaches the old
        // fragment's filter, not the new one.
        closeSearch();
        // Only these three screens are created here; SCREEN_CHANNELS relies on showFragment having
        // already added channelsFragment.
        if (newScreen == SCREEN_EVENTS && eventsFragment == null) {
            eventsFragment = new TvEventsFragment();
            add(binding.eventsContainer, eventsFragment);
        } else if (newScreen == SCREEN_CATEGORIES && categoriesFragment == null) {
            categoriesFragment = new CategoryFragment();
            add(binding.categoriesContainer, categoriesFragment);
        } else if (newScreen == SCREEN_SPORTS && sportsFragment == null) {
            sportsFragment = new SportsChannelFragment();
            Bundle args = new Bundle();
            // A missing sports API becomes "", so the argument is never null.
            args.putString("api", appDetail.sports != null ? appDetail.sports : "");
            sportsFragment.setArguments(args);
            add(binding.sportsContainer, sportsFragment);
        }
        // Exactly one container is visible; hidden fragments stay added and keep their state.
        screen = newScreen;
        binding.eventsContainer.setVisibility(screen == SCREEN_EVENTS ? View.VISIBLE : View.GONE);
        binding.categoriesContainer.setVisibility(screen == SCREEN_CATEGORIES ? View.VISIBLE : View.GONE);
        binding.sportsContainer.setVisibility(screen == SCREEN_SPORTS ? View.VISIBLE : View.GONE);
        binding.channelsContainer.setVisibility(screen == SCREEN_CHANNELS ? View.VISIBLE : View.GONE);
        // Any screen other than events or sports takes the categories text, including channels,
        // whose title showFragment then overwrites.
        Button selected = screen == SCREEN_EVENTS ? binding.top.eventsButton
                : screen == SCREEN_SPORTS ? binding.top.sportsButton : binding.top.categoriesButton;
        binding.top.titleText.setText(selected.getText());
    }

    public final void add(FragmentContainerView container, Fragment fragment) {
        // commitNow adds the fragment synchronously, so it exists before keys or a filter are
        // routed to it.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }

    /** A category was clicked: its channels replace the categories grid. */
    @Override
    public void showFragment(Fragment fragment, String title) {
        // Called before channelsFragment changes, so a cleared query filters the screen being
        // left.
        closeSearch();
        // The previous category's channels are removed first, so channelsContainer holds at most
        // one fragment.
        if (channelsFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(channelsFragment).commitNow();
        }
        channelsFragment = (TvChannelsFragment) fragment;
        add(binding.channelsContainer, channelsFragment);
        screen = -1;
        showScreen(SCREEN_CHANNELS);
        // Set after showScreen, which would otherwise leave the categories button's text as the
        // title.
        binding.top.titleText.setText(title);
    }

    public final void closeChannels() {
        // Assumes channelsFragment is set, as it is while the channels screen shows.
        getSupportFragmentManager().beginTransaction().remove(channelsFragment).commitNow();
        channelsFragment = null;
        // The categories grid comes back as it was left, because its fragment was only hidden.
        showScreen(SCREEN_CATEGORIES);
    }

    public final void openSearch() {
        // The search button is clicked from the top bar, so its highlight is restored and keys
        // stop going to the bar.
        leaveTopBar();
        binding.top.searchView.setVisibility(View.VISIBLE);
        // Once the field has focus, dispatchKeyEvent passes every key but Back and Down to it.
        binding.top.searchView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.top.searchView, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the search field; an active query is cleared, which restores the full list. */
    public final void closeSearch() {
        // A hidden field is already closed, so showScreen and showFragment can call this on every
        // switch.
        if (binding.top.searchView.getVisibility() != View.VISIBLE) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.top.searchView.getWindowToken(), 0);
        // Clearing only non-empty text avoids an extra filter("") call when nothing needs
        // restoring.
        if (binding.top.searchView.getText().length() > 0) {
            binding.top.searchView.setText("");
        }
        // Focus is dropped before hiding so dispatchKeyEvent stops sending keys to the field.
        binding.top.searchView.clearFocus();
        binding.top.searchView.setVisibility(View.GONE);
    }

    public final void openUrl(String url) {
        // A null or empty URL, as in an empty AppDetail, makes the button do nothing.
        if (url == null || url.isEmpty()) return;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // A TV without a browser or Telegram app: the button does nothing.
        }
    }

    /** Whether Up should leave the screen for the top bar. */
    public static boolean atTopEdge(BaseTvFragment fragment) {
        // Each screen type has its own marker for being on its first row; sports and channels
        // defer to a nested list when one is open, and an unknown fragment type counts as at the
        // edge.
        if (fragment instanceof TvEventsFragment) {
            return ((TvEventsFragment) fragment).focusZone == -1;
        }
        if (fragment instanceof CategoryFragment) {
            CategoryFragment categories = (CategoryFragment) fragment;
            return categories.adapter == null || categories.adapter.selectedPosition < 0;
        }
        if (fragment instanceof SportsChannelFragment) {
            SportsChannelFragment sports = (SportsChannelFragment) fragment;
            return sports.nestedFragment != null ? atTopEdge(sports.nestedFragment) : sports.atTopEdge;
        }
        if (fragment instanceof TvChannelsFragment) {
            TvChannelsFragment channels = (TvChannelsFragment) fragment;
            return channels.nestedFragment != null ? atTopEdge(channels.nestedFragment)
                    : channels.adapter == null || channels.focusArea == 0;
        }
        return true;
    }

    public final void enterTopBar() {
        topFocused = true;
        // Clamps topIndex into 0..size-1, so the bar reopens on the button last highlighted; with
        // ten buttons it stays within 0..9.
        topIndex = Math.max(0, Math.min(topIndex, topButtons.size() - 1));
        highlightTopButton();
    }

    public final void leaveTopBar() {
        // Without this guard a stale saved background could be put on a button that is not
        // highlighted.
        if (!topFocused) return;
        topFocused = false;
        topButtons.get(topIndex).setBackground(topButtonBackground);
    }

    public final void highlightTopButton() {
        Button button = topButtons.get(topIndex);
        // The button's own background is saved before it is painted, for leaveTopBar or the next
        // Left/Right move to restore.
        topButtonBackground = button.getBackground();
        button.setBackgroundColor(getColor(ColorResources.tv_focused_color));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // Back takes the default route so onBackPressed runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        // While the search field is typed in, the keyboard keys go to it; Down hands the D-pad back
        // to the list.
        if (binding.top.searchView.hasFocus()) {
            // Down drops the field's focus and is consumed, so the next key goes to the list.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.top.searchView.clearFocus();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        if (topFocused) {
            // Only presses move the highlight; releases of Left and Right fall through to the
            // default handling.
            if (action == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // There is no wrap: Left at index 0 gives -1, which is rejected, and the
                        // highlight stays.
                        int next = topIndex + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
                        if (next >= 0 && next < topButtons.size()) {
                            topButtons.get(topIndex).setBackground(topButtonBackground);
                            topIndex = next;
                            highlightTopButton();
                        }
                        return true;
                    // The same Down press is handed to the fragment after leaving the bar, so it
                    // enters its list in one press.
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        leaveTopBar();
                        BaseTvFragment fragment = currentFragment();
                        if (fragment != null) fragment.onKey(action, keyCode, event.getRepeatCount());
                        return true;
                    // Up is consumed so the focus stays in the bar.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        return true;
                    default:
                        break;
                }
            } else if (action == KeyEvent.ACTION_UP
                    && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                topButtons.get(topIndex).performClick();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        BaseTvFragment fragment = currentFragment();
        if (fragment != null) {
            // Up at the top edge enters the bar instead of reaching the fragment; only the press
            // does this, and its release still goes to the fragment's onKey.
            if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP && atTopEdge(fragment)) {
                enterTopBar();
                return true;
            }
            // onKey returns whether the fragment used the key; otherwise the default handling
            // runs.
            if (fragment.onKey(action, keyCode, event.getRepeatCount())) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back closes, in order: the search field, the top bar, a nested list, the channels
        // screen, and finally asks to exit.
        if (binding.top.searchView.getVisibility() == View.VISIBLE) {
            closeSearch();
            return;
        }
        if (topFocused) {
            leaveTopBar();
            return;
        }
        if (screen == SCREEN_CHANNELS) {
            // handleBack returns false when it has nothing of its own to close; then the channels
            // screen closes.
            if (!channelsFragment.handleBack()) {
                closeChannels();
            }
            return;
        }
        if (screen == SCREEN_SPORTS && sportsFragment.nestedFragment != null) {
            // A playlist opened from the sports grid: its own back first, then the grid again.
            if (!sportsFragment.nestedFragment.handleBack()) {
                // Dropping the nested playlist and hiding its container brings back the sports
                // grid.
                sportsFragment.nestedFragment = null;
                sportsFragment.binding.container.setVisibility(View.GONE);
            }
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new FinishActivityListener(this, 3))
                .setNegativeButton("No", null)
                .show();
    }
}
