package app.ui.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvorio.live.PlayerActivity;
import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.room.db.AppDatabase;
import com.dalvorio.live.room.db.FavouriteEntity;
import com.dalvorio.live.room.db.MediaDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;
import app.model.MatchInfo;
import app.player.internal.KeyedRunnable;
import download.listener.LiveCountdownTimer;
import download.listener.PlaylistStore;
import playlist.PlaylistModel;

/**
 * Phone events list: an optional header (the filter chips), an optional banner row right below
 * it, then one card per event with a countdown and a favourite star. bannerAd "no" (or empty)
 * means no banner.
 */
public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_EVENT = 2;
    // The countdown ticks each minute until this long before the start, then each second.
    public static final long SECOND_TICKS = 60 * 60 * 1000L;
    // Favourite lookups and writes of the phone lists, one at a time off the main thread.
    public static final ExecutorService FAVOURITES = Executors.newSingleThreadExecutor();

    public final Context context;
    public final LinearLayout header;
    public List<MatchInfo> items;
    public String bannerAd;
    public String bannerAdAction;
    // Adapter position of the banner row, read by the span lookup (ItemStateChecker kind 0).
    public int bannerPosition;
    public FavouriteListener favouriteListener;
    // Inside the player's suggestions panel: a tap replaces the player that is showing.
    public boolean suggestionMode;

    public EventAdapter(Context context, LinearLayout header, List events, String bannerAd, String bannerAdAction) {
        this.context = context;
        this.header = header;
        update(bannerAd, bannerAdAction, events);
    }

    public final void update(String bannerAd, String bannerAdAction, List events) {
        this.bannerAd = bannerAd;
        this.bannerAdAction = bannerAdAction;
        this.items = events == null ? new ArrayList<>() : new ArrayList<>(events);
        // When shown, the banner sits right after the header: position 1 with a header, 0 without.
        // -1 means no banner row.
        this.bannerPosition = hasBanner() ? headerCount() : -1;
        notifyDataSetChanged();
    }

    public final boolean hasBanner() {
        return bannerAd != null && !bannerAd.isEmpty() && !"no".equals(bannerAd);
    }

    public final int headerCount() {
        return header != null ? 1 : 0;
    }

    public final MatchInfo eventAt(int position) {
        // With a header and a banner at 1, position 2 is item 0 and position 5 is item 3. Without
        // a banner, position 2 is item 1.
        int index = position - headerCount();
        if (hasBanner() && position > bannerPosition) {
            index--;
        }
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        // For example, a header, a banner and 3 events give 5 rows.
        return headerCount() + (hasBanner() ? 1 : 0) + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so the header always owns position 0.
        if (header != null && position == 0) {
            return TYPE_HEADER;
        }
        // Without a banner bannerPosition is -1, so no position matches it.
        return position == bannerPosition ? TYPE_BANNER : TYPE_EVENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is created by the fragment; it may still sit in an old list.
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // Declared as an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            return new RecyclerView.ViewHolder(inflater.inflate(Layout.item_banner, parent, false)) {
            };
        }
        return new PlaylistModel(inflater.inflate(Layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Header rows get no binding here.
        if (type == TYPE_BANNER) {
            bindBanner(holder.itemView);
        } else if (type == TYPE_EVENT) {
            bindEvent((PlaylistModel) holder, eventAt(position));
        }
    }

    // banner_ad is either an image URL or HTML; banner_ad_action is opened on a tap.
    public final void bindBanner(View view) {
        ImageView image = view.findViewById(Id.banner_img);
        WebView web = view.findViewById(Id.banner_web);
        // Any text starting with "http", https included, loads as an image. Anything else renders
        // as HTML with a null base URL.
        if (bannerAd.startsWith("http")) {
            web.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(bannerAd).into(image);
        } else {
            image.setVisibility(View.GONE);
            web.setVisibility(View.VISIBLE);
            web.loadDataWithBaseURL(null, bannerAd, "text/html", "utf-8", null);
        }
        // Taps go through openUrl, so an empty or "no" action does nothing.
        view.findViewById(Id.banner_layout).setOnClickListener(v -> openUrl(bannerAdAction));
    }

    public final void openUrl(String url) {
        // null, empty and "no" all mean no action.
        if (url == null || url.isEmpty() || "no".equals(url)) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }

    public final void bindEvent(PlaylistModel holder, MatchInfo match) {
        // A new generation stops the countdown still running for the previous event of this card.
        holder.bindId++;
        holder.title.setText(match.league);
        holder.teamAName.setText(match.homeTeam);
        holder.teamBName.setText(match.awayTeam);
        Glide.with(context).load(match.homeLogo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.teamAImage);
        Glide.with(context).load(match.awayLogo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.teamBImage);
        startCountdown(holder, match.startTime);
        // The star shows the outline first; the lookup posts the real state (MessageRunnable 25).
        holder.favouriteIcon.setImageResource(Drawable2.favorite);
        FAVOURITES.execute(new KeyedRunnable(holder, context.getApplicationContext(), match, 4));
        holder.favouriteIcon.setOnClickListener(v -> toggleFavourite(holder, match));
        holder.clickView.setOnClickListener(v -> open(match));
    }

    public final void startCountdown(PlaylistModel holder, long startTime) {
        long remaining = startTime - System.currentTimeMillis();
        // 0 means the start was missing or unreadable: no timer runs and the text is empty.
        if (startTime <= 0) {
            holder.markNotStarted();
            holder.timerText.setText("");
        } else if (remaining <= 0) {
            holder.markStarted();
            new LiveCountdownTimer(holder, startTime).start();
        } else if (remaining > SECOND_TICKS) {
            holder.markNotStarted();
            PlaylistStore.updateRemaining(holder, remaining);
            new LiveCountdownTimer(remaining - SECOND_TICKS, holder, startTime, 0).start();
        } else {
            holder.markNotStarted();
            new LiveCountdownTimer(remaining, holder, startTime, 1).start();
        }
    }

    /**
     * An event counts as a favourite under either of its keys; adding stores the primary key,
     * removing drops both.
     */
    public final void toggleFavourite(PlaylistModel holder, MatchInfo match) {
        Context appContext = context.getApplicationContext();
        // The generation is captured so that a late result is not drawn on a card rebound to
        // another event.
        int generation = holder.bindId;
        FAVOURITES.execute(() -> {
            MediaDao dao = AppDatabase.getInstance(appContext).mediaDao();
            // Looked up under both keys, since groupEvents matches an event under either one.
            FavouriteEntity record = dao.find(match.primaryKey);
            if (record == null && match.secondaryKey != null) {
                record = dao.find(match.secondaryKey);
            }
            boolean removed = record != null;
            if (removed) {
                // Both keys are deleted, so no row under the other key keeps the event a
                // favourite.
                dao.deleteEvent(match.primaryKey);
                if (match.secondaryKey != null) {
                    dao.deleteEvent(match.secondaryKey);
                }
            } else {
                // Without an id, the primary key is the team-and-time key.
                dao.insertEvent(new FavouriteEntity(match.primaryKey));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (generation == holder.bindId) {
                    // After removal the outline star shows; after adding, the filled white one
                    // shows.
                    holder.favouriteIcon.setImageResource(removed ? Drawable2.favorite : Drawable2.favorite_full_white);
                }
                // Fires even if the card was rebound, because the removal concerns the event, not
                // the card.
                if (removed && favouriteListener != null) {
                    favouriteListener.onFavouriteRemoved(match);
                }
            });
        });
    }

    public final void open(MatchInfo match) {
        // The suggestions panel reads these to offer other events than the one playing; a pick
        // from the panel keeps the list it was drawn from.
        ProApplication app = (ProApplication) context.getApplicationContext();
        if (!suggestionMode) {
            // channelList is cleared, so the app holds events rather than channels as its current
            // list.
            app.channelList = null;
            app.events = new ArrayList(items);
        }
        // Unlike channels, which use their links text, events are marked by their primary key.
        app.currentId = match.primaryKey;
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("title", match.homeTeam + " vs " + match.awayTeam);
        intent.putExtra("links", match.links);
        // Event links are always passed as encoded, whatever their shape.
        intent.putExtra("isEncoded", true);
        context.startActivity(intent);
        if (suggestionMode && context instanceof android.app.Activity) {
            ((android.app.Activity) context).finish();
        }
    }
}
