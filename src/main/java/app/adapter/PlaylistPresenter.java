/*
 * Turns a list of MatchInfo events, plus an optional banner, into rows of event cards and one
 * banner row. setEvents rebuilds items, resets the selection and sets k; getItemViewType uses k to
 * choose between an ItemViewHolder and a PlaylistModel. onBindViewHolder fills the holder, saves
 * the card's first background in backgrounds, and then paints either the focus background or that
 * saved one. highlightSelected and clearSelectedHighlight restyle selectedHolder without a rebind.
 * Both holder types expose clickView, which carries the background and the click listener.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.ItemViewHolder;
import app.misc.Drawable2;
import app.misc.Layout;
import app.model.MatchInfo;
import app.ui.list.ItemClickHandler;

import com.bumptech.glide.Glide;
import com.dalvorio.live.app.ProApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import playlist.PlaylistModel;

/**
 * TV events grid (3 columns). provider and providerToken are the events' banner (an image URL or
 * HTML; "no" or empty for none) and the URL a click on it opens. The banner is a full-width row
 * at position k, kept in items as a null placeholder so that positions and items stay aligned for
 * the D-pad arithmetic of TvEventsFragment.
 */
public final class PlaylistPresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_BANNER = 1;

    public final Context context;
    public final ProApplication app;
    public String provider;
    public String providerToken;
    /**
     * When the banner is shown this holds a null at position k; every other entry is a MatchInfo.
     */
    public List items;
    public int selectedPosition;
    public RecyclerView.ViewHolder selectedHolder;
    /** Whether the selected card is drawn highlighted (focus is in the grid). */
    public boolean highlighted;
    /** Position of the banner row; read by the span lookup (ItemStateChecker kind 1). */
    public int k = -1;
    /** The cards' own backgrounds, put back when the focus background goes. */
    public final java.util.WeakHashMap<View, android.graphics.drawable.Drawable> backgrounds = new java.util.WeakHashMap<>();

    public PlaylistPresenter(Context context, List events, String provider, String providerToken) {
        this.context = context;
        this.app = (ProApplication) context.getApplicationContext();
        setEvents(provider, providerToken, events);
    }

    /** Whether the banner row is shown. */
    public final boolean m() {
        return k >= 0;
    }

    public final void setEvents(String provider, String providerToken, List events) {
        this.provider = provider;
        this.providerToken = providerToken;
        ArrayList list = new ArrayList();
        // For example, a provider of "no", "" or null gives k = -1 and no placeholder. An image
        // URL or HTML gives k = 0 and items = [null, event, event, ...].
        boolean banner = provider != null && !provider.isEmpty() && !"no".equals(provider);
        k = banner ? 0 : -1;
        if (banner) {
            list.add(null);
        }
        if (events != null) {
            list.addAll(events);
        }
        // A new list is built each time, so the caller's events list never receives the
        // placeholder.
        items = list;
        // With a banner, position 0 is the banner row, so the selection starts there.
        selectedPosition = 0;
        selectedHolder = null;
        notifyDataSetChanged();
    }

    public final void highlightSelected() {
        // The flag is set even when no holder is bound, so the next bind of selectedPosition draws
        // the highlight.
        highlighted = true;
        if (selectedHolder != null) {
            clickViewOf(selectedHolder).setBackgroundResource(Drawable2.selected_bg);
        }
    }

    public final void clearSelectedHighlight() {
        highlighted = false;
        if (selectedHolder != null) {
            // plain restores only a background saved in onBindViewHolder. A view that was never
            // bound keeps whatever background it has.
            plain(clickViewOf(selectedHolder));
        }
    }

    public final void plain(View clickView) {
        // This uses containsKey rather than a null check on get, because a card whose own
        // background was null must still be put back to null.
        if (backgrounds.containsKey(clickView)) {
            clickView.setBackground(backgrounds.get(clickView));
        }
    }

    public static View clickViewOf(RecyclerView.ViewHolder holder) {
        // Any holder that is not a PlaylistModel is cast to ItemViewHolder, so a third holder type
        // would throw ClassCastException.
        return holder instanceof PlaylistModel ? ((PlaylistModel) holder).clickView : ((ItemViewHolder) holder).clickView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With k = -1 no position matches, so every row is an event.
        return position == k ? TYPE_BANNER : TYPE_EVENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            return new ItemViewHolder(inflater.inflate(Layout.item_banner, parent, false));
        }
        return new PlaylistModel(inflater.inflate(Layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindBanner((ItemViewHolder) holder);
        } else {
            // The cast depends on position k, the only null entry, always being bound as a banner.
            bindEvent((PlaylistModel) holder, (MatchInfo) items.get(position), position);
        }
        View clickView = clickViewOf(holder);
        // Only the first background seen for each view is saved, because later binds may have
        // replaced it with selected_bg. The WeakHashMap lets views that are no longer used be
        // collected.
        if (!backgrounds.containsKey(clickView)) {
            backgrounds.put(clickView, clickView.getBackground());
        }
        // The holder at selectedPosition becomes selectedHolder but shows the focus background
        // only while highlighted is true. Without focus in the grid it keeps its own look.
        if (position == selectedPosition) {
            selectedHolder = holder;
            if (highlighted) {
                clickView.setBackgroundResource(Drawable2.selected_bg);
            } else {
                plain(clickView);
            }
        } else {
            // A recycled holder that moves off the selected position gives up the reference, so
            // highlight changes don't reach a card showing another event.
            if (holder == selectedHolder) {
                selectedHolder = null;
            }
            plain(clickView);
        }
    }

    public final void bindEvent(PlaylistModel holder, MatchInfo match, int position) {
        holder.bindId++;
        if (holder.title != null) holder.title.setText(match.league);
        holder.teamAName.setText(match.homeTeam);
        holder.teamBName.setText(match.awayTeam);
        Glide.with(context).load(match.leagueLogo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.eventLogo);
        Glide.with(context).load(match.homeLogo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.teamAImage);
        Glide.with(context).load(match.awayLogo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.teamBImage);
        // The D-pad cannot reach the star, so TV cards have none.
        if (holder.favouriteIcon != null) holder.favouriteIcon.setVisibility(View.GONE);
        // Live state is checked against the current time when the card is bound, so it changes
        // only when the card is bound again.
        if (match.isLive(System.currentTimeMillis())) {
            holder.markStarted();
            holder.timerText.setText("Live");
        } else {
            holder.markNotStarted();
            // startTime is read as epoch milliseconds and shown as day, short month and 24-hour
            // time in the device locale. A value of 0 or less leaves the timer empty.
            holder.timerText.setText(match.startTime > 0
                    ? new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(new Date(match.startTime)) : "");
        }
        // The handler receives the adapter, the holder, the match and the position as they were
        // bound at this moment.
        holder.clickView.setOnClickListener(new ItemClickHandler(this, holder, match, position));
    }

    public final void bindBanner(ItemViewHolder holder) {
        // provider is non-empty here, since the banner row exists only then. Anything starting
        // with "http", including "https", is loaded as an image. Any other value is shown as HTML
        // in the WebView with no base URL.
        if (provider.startsWith("http")) {
            holder.web.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(provider).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.web.setVisibility(View.VISIBLE);
            holder.web.loadDataWithBaseURL(null, provider, "text/html", "utf-8", null);
        }
        holder.clickView.setOnClickListener(v -> {
            // A banner with no link stays clickable but does nothing.
            if (providerToken == null || providerToken.isEmpty() || "no".equals(providerToken)) return;
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(providerToken)));
            } catch (ActivityNotFoundException e) {
                // No browser on the device: the banner stays a picture.
            }
        });
    }
}
