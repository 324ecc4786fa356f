/*
 * Shows a playlist's channels as a 7-column grid for TV, loaded from a local file or over the
 * network, searchable by name and navigated with D-pad keys. onCreate takes the title and either a
 * ready channel list or a source from the activity's PlayerViewModel. onViewCreated then shows
 * that list or calls loadChannels. parseChannels turns a playlist response into Channel objects
 * and passes them to showChannels, or calls showEmpty when none remain. focusArea decides whether
 * keys move between the two header buttons or through the grid, and nestedFragment, when set,
 * receives keys and back presses first.
 */
package app.tv;

import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;
import app.misc.ColorResources;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.tv.CustomLayoutManager;

import okhttp3.Headers;

import databinding.ChannelsBinding;
import app.viewmodel.PlayerViewModel;
import download.listener.PlaylistStore;
import app.model.Channel;
import app.model.PlaylistEntry;
import tvlist.ChannelAdapter;
import tvlist.ChannelViewHolder;
import app.listener.ListScrollListener;
import responses.PlaylistResponse;
import search.SearchTextWatcher;
import search.SearchEditorActionListener;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel grid for the TV UI, driven by D-pad keys. The grid is 7 columns wide, so vertical moves
 * step by 7 positions. When nestedFragment is set, a nested fragment is showing and key and back
 * handling go to it.
 */
public class TvChannelsFragment extends BaseTvFragment {
    public ProApplication app;
    public ChannelsBinding binding;
    public ChannelAdapter adapter;
    public PlayerViewModel viewModel;
    /**
     * Raw list of Channel objects; null means nothing is loaded yet, which onViewCreated and
     * filter check.
     */
    public ArrayList channels;
    public String sourceUrl;
    public String title;
    public String sourceName;
    public String requestId;
    /**
     * Captured in showChannels and compared by canScrollDown against the last adapter index.
     */
    public int lastVisiblePosition;
    /**
     * Target position recorded by each key move, including moves that only start a scroll without
     * selecting a holder.
     */
    public int selectedPosition;
    // 0: header buttons have focus, 1: channel grid has focus
    public int focusArea = 1;
    public ImageButton focusedButton;
    public TvChannelsFragment nestedFragment;
    /**
     * True when the list is built from sourceUrl rather than handed over through the view model;
     * only then is it published to app.channelList.
     */
    public boolean ownsChannelList;
    public boolean selectionApplied;
    public CustomLayoutManager layoutManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast to LinearLayout and returned as the fragment's view.
        View view = inflater.inflate(Layout.fragment_tv_channels, null, false);
        // id always holds the lookup in progress, so the exception below names the first required
        // view that is missing.
        int id = Id.btn_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = Id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                id = Id.not_available;
                TextView notAvailable = (TextView) ViewBindings.findChildViewById(view, id);
                if (notAvailable != null) {
                    id = Id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        id = Id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = Id.search_btn;
                            ImageButton searchButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (searchButton != null) {
                                id = Id.search_img;
                                ImageView searchImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (searchImage != null) {
                                    id = Id.search_view;
                                    EditText searchView = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (searchView != null) {
                                        id = Id.title;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleView != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            ChannelsBinding channelsBinding = new ChannelsBinding();
                                            channelsBinding.backButton = backButton;
                                            channelsBinding.container = fragmentContainer;
                                            channelsBinding.notAvailable = notAvailable;
                                            channelsBinding.progress = progress;
                                            channelsBinding.recyclerView = recyclerView;
                                            channelsBinding.searchButton = searchButton;
                                            channelsBinding.searchImage = searchImage;
                                            channelsBinding.searchView = searchView;
                                            channelsBinding.titleView = titleView;
                                            binding = channelsBinding;
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine child lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The channel list is reused when it already exists, for example when the view is
        // recreated after onCreate took it from the view model. Otherwise it is loaded from sourceUrl.
        showScrollToTop = true;
        ((TextView) binding.titleView).setText(title);
        ((ImageButton) binding.backButton).setOnClickListener(new NavClickListener(this, 0));
        ((ImageButton) binding.searchButton).setOnClickListener(new NavClickListener(this, 1));
        // Header focus starts on the back button; left and right keys toggle it with the search
        // button.
        focusedButton = (ImageButton) binding.backButton;
        app = (ProApplication) getActivity().getApplication();

        // A new view gets its own adapter, layout manager and scroll listener.
        adapter = null;
        // channels is already set when onCreate took it from the view model or an earlier view
        // showed it; otherwise it is loaded from sourceUrl.
        if (channels == null) {
            loadChannels();
        } else {
            showChannels(channels);
        }
        ((EditText) binding.searchView).addTextChangedListener(new SearchTextWatcher(1, this));
        ((EditText) binding.searchView).setOnEditorActionListener(new SearchEditorActionListener(1, this));
    }

    @Override
    public final boolean onKey(int action, int keyCode, int repeatCount) {
        // While a nested fragment is showing, it gets every key and this grid does not react.
        if (nestedFragment != null) return nestedFragment.onKey(action, keyCode, repeatCount);
        // Before showChannels has built the adapter, keys are not consumed.
        if (adapter == null) {
            return false;
        }

        selectionApplied = false;

        if (action == KeyEvent.ACTION_DOWN) {
            // The adapter's position is the current focus; this.selectedPosition is the new target
            // set by the branches below.
            int focusedPosition = adapter.selectedPosition;
            int totalItems = adapter.items.size();
            int lastIndex = totalItems - 1;
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();

            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // With focus on the header, down returns focus to the grid and re-highlights
                    // the selection it held.
                    if (focusArea != 0) {

                        // Move down by 7
                        int newPosition = Math.min(lastIndex, focusedPosition + 7);
                        // Example with 30 items (lastIndex 29): from 23, 23 > 22, so if
                        // canScrollDown it wraps to 0. From 20 with lastVisible 27, neither test
                        // holds, so item 27 is selected directly.
                        if (focusedPosition > lastIndex - 7 && canScrollDown()) {
                            selectedPosition = 0;
                            ((RecyclerView) binding.recyclerView).smoothScrollToPosition(0);
                        } else if (focusedPosition > lastVisible - 7) {
                            selectedPosition = newPosition;
                            ((RecyclerView) binding.recyclerView).scrollToPosition(selectedPosition);
                        } else {
                            selectedPosition = newPosition;
                            ChannelViewHolder holder = (ChannelViewHolder) ((RecyclerView) binding.recyclerView).findViewHolderForAdapterPosition(selectedPosition);
                            adapter.selectItem(holder, selectedPosition);
                        }
                        return true;
                    }
                    focusArea = 1;
                    focusedButton.setBackground(null);
                    if (adapter.selectedHolder != null) {
                        adapter.selectedHolder.card.setBackgroundResource(Drawable2.selected_bg);
                        return true;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:
                    // Any item in the first row (positions 0 to 6) sends focus up to the header
                    // and clears the grid selection.
                    if (focusedPosition < 7) {
                        // Top row: move focus to the header buttons
                        focusArea = 0;
                        focusedButton.setBackgroundColor(getContext().getColor(ColorResources.tv_focused_color));
                        adapter.clearSelection();
                        return true;
                    }
                    // Move up by 7
                    int newPosition = Math.max(0, focusedPosition - 7);
                    if (focusedPosition < 7 && canScrollDown()) {
                        selectedPosition = lastIndex;
                        ((RecyclerView) binding.recyclerView).smoothScrollToPosition(lastIndex);
                    } else if (focusedPosition < firstVisible + 7) {
                        selectedPosition = newPosition;
                        ((RecyclerView) binding.recyclerView).scrollToPosition(selectedPosition);

                    } else {
                        selectedPosition = newPosition;
                        ChannelViewHolder holder = (ChannelViewHolder) ((RecyclerView) binding.recyclerView).findViewHolderForAdapterPosition(selectedPosition);
                        adapter.selectItem(holder, selectedPosition);
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // In the header there are two buttons, so right and left both simply toggle
                    // between them.
                    if (focusArea == 0) {
                        focusedButton.setBackground(null);
                        focusedButton = (focusedButton == binding.backButton)
                                ? (ImageButton) binding.searchButton : (ImageButton) binding.backButton;
                        focusedButton.setBackgroundColor(getContext().getColor(ColorResources.tv_focused_color));
                        return true;
                    }

                    int nextPosition;
                    // At the last item, right wraps to position 0, scrolling smoothly when
                    // canScrollDown reports more items beyond the cached last visible one.
                    if (focusedPosition == lastIndex && canScrollDown()) {
                        nextPosition = 0;
                        selectedPosition = 0;
                        ((RecyclerView) binding.recyclerView).smoothScrollToPosition(nextPosition);
                    } else if (focusedPosition == lastIndex) {
                        nextPosition = 0;
                        selectedPosition = 0;
                        ChannelViewHolder holder = (ChannelViewHolder) ((RecyclerView) binding.recyclerView).findViewHolderForAdapterPosition(nextPosition);
                        adapter.selectItem(holder, nextPosition);
                    } else if (focusedPosition == lastVisible) {
                        nextPosition = focusedPosition + 1;
                        selectedPosition = focusedPosition + 1;
                        ((RecyclerView) binding.recyclerView).scrollToPosition(nextPosition);
                    } else {
                        nextPosition = focusedPosition + 1;
                        selectedPosition = focusedPosition + 1;
                        ChannelViewHolder holder = (ChannelViewHolder) ((RecyclerView) binding.recyclerView).findViewHolderForAdapterPosition(nextPosition);
                        adapter.selectItem(holder, nextPosition);
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (focusArea == 0) {
                        focusedButton.setBackground(null);
                        focusedButton = (focusedButton == binding.backButton)
                                ? (ImageButton) binding.searchButton : (ImageButton) binding.backButton;
                        focusedButton.setBackgroundColor(getContext().getColor(ColorResources.tv_focused_color));
                        return true;
                    }

                    int prevPosition;
                    // Mirror of the right key: at position 0 left wraps to the last index, and at
                    // the first visible item it scrolls back by one.
                    if (focusedPosition == 0 && canScrollDown()) {
                        prevPosition = lastIndex;
                        ((RecyclerView) binding.recyclerView).smoothScrollToPosition(lastIndex);
                        selectedPosition = lastIndex;
                    } else if (focusedPosition == 0) {
                        prevPosition = lastIndex;
                        selectedPosition = lastIndex;
                        ChannelViewHolder holder = (ChannelViewHolder) ((RecyclerView) binding.recyclerView).findViewHolderForAdapterPosition(prevPosition);
                        adapter.selectItem(holder, prevPosition);
                    } else if (focusedPosition == firstVisible) {
                        prevPosition = focusedPosition - 1;
                        selectedPosition = focusedPosition - 1;
                        ((RecyclerView) binding.recyclerView).scrollToPosition(prevPosition);
                    } else {
                        prevPosition = focusedPosition - 1;
                        selectedPosition = focusedPosition - 1;
                        ChannelViewHolder holder = (ChannelViewHolder) ((RecyclerView) binding.recyclerView).findViewHolderForAdapterPosition(prevPosition);
                        adapter.selectItem(holder, prevPosition);
                    }
                    return true;

                default:
                    return false;
            }
        } else if (action == KeyEvent.ACTION_UP) {
            // Activation happens on key up: a header button gets a click, otherwise the selected
            // card does. The key is consumed even when no card is selected.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (focusArea == 0) {
                    focusedButton.callOnClick();
                    return true;
                }
                if (adapter.selectedHolder != null) {
                    adapter.selectedHolder.card.callOnClick();
                }
                return true;
            }
        }
        // Other actions, and up events of other keys, are left to the caller.
        return false;
    }

    @Override
    public final void filter(String query) {
        // Before a list is loaded, filtering does nothing, so typing during loadSource has no
        // effect.
        if (channels == null) return;

        // An empty query restores the full list and resets the message text that a failed search
        // replaced.
        if (query.isEmpty()) {
            adapter.setItems(channels);
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
            ((TextView) binding.notAvailable).setVisibility(View.GONE);
            ((TextView) binding.notAvailable).setText("Channels not available!");
            adapter.clearSelection();
            return;
        }

        ArrayList filteredChannels = new ArrayList<>();
        for (Channel channel : (ArrayList<Channel>) channels) {
            // Matching is a case-insensitive substring test, and channels with a null name never
            // match; for example "news" matches "World NEWS HD".
            if (channel.name != null && channel.name.toLowerCase().contains(query.toLowerCase())) {
                filteredChannels.add(channel);
            }
        }

        // With no match only the views change, so the adapter keeps the items it showed before.
        if (filteredChannels.isEmpty()) {
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((TextView) binding.notAvailable).setVisibility(View.VISIBLE);
            ((TextView) binding.notAvailable).setText("No Channel Found.");
            return;
        }

        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        ((TextView) binding.notAvailable).setVisibility(View.GONE);
        adapter.setItems(filteredChannels);
    }

    /**
     * Back is handled in order: first an open search box is closed, then a nested fragment is
     * asked. False means this fragment has nothing to close and the caller should act.
     */
    public final boolean handleBack() {
        if (((EditText) binding.searchView).getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((EditText) binding.searchView).getWindowToken(), 0);
            ((EditText) binding.searchView).setText("");
            ((ImageView) binding.searchImage).setVisibility(View.GONE);
            ((EditText) binding.searchView).setVisibility(View.GONE);
            ((EditText) binding.searchView).clearFocus();
            return true;
        }

        if (nestedFragment != null) {
            // When the nested fragment declines, it is hidden and dropped, and this fragment's
            // source is written back to the shared view model, which the nested fragment's
            // loadSource may have changed.
            if (!nestedFragment.handleBack()) {
                ((FragmentContainerView) binding.container).setVisibility(View.GONE);
                nestedFragment = null;

                viewModel.sourceUrl = sourceUrl;
                viewModel.title = title;
                viewModel.sourceName = sourceName;
            }
            // True is returned whether the nested fragment handled back itself or was closed here.
            return true;
        }

        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this view model's title,
        // source and channel list.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(PlayerViewModel.class);
        title = viewModel.title;
        // A handed-over list is reused as is; sourceUrl and sourceName are not read in that case.
        if (viewModel.channels != null) {
            channels = viewModel.channels;
            ownsChannelList = false;
        } else {
            sourceUrl = viewModel.sourceUrl;
            sourceName = viewModel.sourceName;
            ownsChannelList = true;
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the handed-over list so that a fragment created later loads from its source
        // instead of reusing it.
        viewModel.channels = null;
        super.onDestroy();
    }

    /**
     * Uses the cached lastVisiblePosition rather than the live layout; for example, with 30 items
     * and a cached value of 20 it returns true.
     */
    public final boolean canScrollDown() {
        return lastVisiblePosition < adapter.items.size() - 1;
    }

    /**
     * The "not available" text is left as it was set last.
     */
    public final void showEmpty() {
        ((ProgressBar) binding.progress).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        ((TextView) binding.notAvailable).setVisibility(View.VISIBLE);
    }

    /**
     * Switches to a new source. The view model is updated too, so state survives recreation. Until
     * the new data arrives, channels is null, which makes filter a no-op.
     */
    public final void loadSource(String title, String url, String sourceName) {
        // loadChannels reads sourceUrl, so it has to be assigned before that call.
        sourceUrl = url;
        this.sourceName = sourceName;
        this.title = title;
        viewModel.sourceUrl = url;
        viewModel.title = title;
        viewModel.sourceName = sourceName;

        ((TextView) binding.titleView).setText(title);
        loadChannels();

        // Until showChannels runs again, channels stays null, so filter is a no-op and the spinner
        // shows.
        channels = null;
        ((ProgressBar) binding.progress).setVisibility(View.VISIBLE);
        ((TextView) binding.notAvailable).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).smoothScrollToPosition(0);
    }

    public final void showChannels(ArrayList channels) {
        this.channels = channels;

        if (ownsChannelList) {
            app.channelList = channels;
        }

        // The first call for a view builds the adapter, a 7-span layout manager and the scroll
        // listener; later calls only swap the items.
        if (adapter == null) {
            adapter = new ChannelAdapter(requireContext(), channels, new ActionHandler(1, this));
            ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

            layoutManager = new CustomLayoutManager(7);
            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

            ((RecyclerView) binding.recyclerView).addOnScrollListener(new ListScrollListener(4, this));

        } else {
            adapter.setItems(channels);
        }
        // layoutManager exists here on both paths, because the first call for each view created it
        // together with the adapter.
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        ((ProgressBar) binding.progress).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
    }

    public final void parseChannels(String jsonResponse) {
        // Each playlist entry becomes one Channel with a single link named "Link 1", stored as
        // JSON of the form {"links":[{"name","link","scheme","api"}]}.
        app.model.PlaylistData response = PlaylistStore.parsePlaylist(jsonResponse);
        ArrayList channels = new ArrayList<>();

        for (PlaylistEntry entry : (ArrayList<PlaylistEntry>) response.entries) {
            String link = PlaylistStore.buildLink(entry.url, entry.userAgent, entry.referer, entry.origin, entry.cookie);
            // Entries for which buildLink returns null are skipped entirely.
            if (link == null) continue;
            Channel channel = new Channel();
            channel.name = entry.name;
            channel.logo = entry.logo;
            try {
                JSONArray linksArray = new JSONArray();
                JSONObject linkObj = new JSONObject();
                linkObj.put("name", "Link 1");
                linkObj.put("link", link);
                linkObj.put("scheme", entry.scheme);
                // A missing api is stored as an empty string so the key is always present.
                linkObj.put("api", entry.api != null ? entry.api : "");
                linksArray.put(linkObj);

                JSONObject linksObject = new JSONObject();
                linksObject.put("links", linksArray);
                channel.links = linksObject.toString();
            } catch (JSONException ignored) {
            }
            // Every channel is tagged with the current source name as its type.
            channel.type = sourceName;
            channels.add(channel);
        }

        // showEmpty runs when every entry was skipped or the playlist had none.
        if (channels.size() > 0) {
            showChannels(channels);
        } else {
            showEmpty();
        }
    }

    public final void loadChannels() {
        // An absolute path (a picked file copied into the app's files) is read locally, not requested
        // over the network.
        if (sourceUrl.startsWith("/")) {
            new Thread(new FileReaderTask(this, 0)).start();
            return;
        }

        Headers headers = null;
        String url = sourceUrl;

        // A "|" separates the URL from its encoded request headers
        if (url.contains("|")) {
            String[] parts = url.split("\\|");
            url = parts[0];
            headers = Headers.of(PlaylistStore.parseHeaders(parts[1]));
        }

        // Each network load gets a fresh random id.
        requestId = UUID.randomUUID().toString();
        PlaylistStore.load(requireContext(), url, headers, new PlaylistResponse(this), false);
    }
}
