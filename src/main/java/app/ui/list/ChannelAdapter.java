package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvorio.live.PlayerActivity;
import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.room.db.AppDatabase;
import com.dalvorio.live.room.db.FavouriteChannelEntity;
import com.dalvorio.live.room.db.MediaDao;

import java.util.ArrayList;
import java.util.List;

import app.home.ChannelsFragment;
import app.home.ShowFragmentCallback;
import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;
import app.model.Channel;

/**
 * Phone channel grid. A tap plays the channel, or opens it as a nested list when the channel is
 * itself a playlist; a long press adds the channel to the favourites or removes it.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
    public final Context context;
    public ArrayList<Channel> items;
    // Shows a nested playlist; null where channels are never playlists (favourites, suggestions).
    public final ShowFragmentCallback callback;
    // Set on the favourites tab, which drops a channel from its list once it is unfavoured.
    public FavouriteListener favouriteListener;
    public boolean gridMode;
    // Inside the player's suggestions panel: a tap replaces the player that is showing.
    public boolean suggestionMode;
    public boolean compactLayout;

    public ChannelAdapter(Context context, ArrayList channels, ShowFragmentCallback callback) {
        this.context = context;
        // Kept as a copy, so the caller's list and the grid's list never share changes. null
        // becomes empty.
        this.items = channels == null ? new ArrayList<>() : new ArrayList<>(channels);
        this.callback = callback;
    }

    // The list is copied, so later changes to the caller's list do not reach the grid.
    public final void setChannels(List channels) {
        items = new ArrayList<>(channels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_channel, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = items.get(position);
        holder.name.setText(channel.name);
        Glide.with(context).load(channel.logo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.logo);
        holder.root.setOnClickListener(v -> open(channel));
        // Returning true consumes the long press, so no click follows it.
        holder.root.setOnLongClickListener(v -> {
            toggleFavourite(channel);
            return true;
        });
    }

    public final void open(Channel channel) {
        // A playlist channel with no callback falls through and is played like any other, with its
        // URL as the links.
        if (channel.isPlaylist && callback != null) {
            // The playlist's URL is in links; the nested list fetches it like a category source.
            ChannelsFragment nested = new ChannelsFragment();
            Bundle args = new Bundle();
            args.putString("api", channel.links);
            nested.setArguments(args);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(Id.fragment_container, nested).commit();
            callback.showFragment(nested, channel.name);
            return;
        }
        // Favourites keep the links in url (FavouriteChannelEntity).
        String links = channel.links != null ? channel.links : channel.url;
        // The suggestions panel reads these to offer other channels than the one playing; a pick
        // from the panel keeps the list it was drawn from.
        ProApplication app = (ProApplication) context.getApplicationContext();
        if (!suggestionMode) {
            // A copy, so later changes to the grid do not alter what the panel offers.
            app.channelList = new ArrayList(items);
        }
        // currentId is the links text, the same value that favourites are stored under.
        app.currentId = links;
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("title", channel.name);
        intent.putExtra("links", links);
        // Only "custom" channels are flagged as encoded; any other type, null included, is passed
        // as plain.
        intent.putExtra("isEncoded", "custom".equals(channel.type));
        context.startActivity(intent);
        // A context that is not an Activity leaves the previous player running.
        if (suggestionMode && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Runs on a background thread; the toast and the favourites-tab update come back on the main
     * thread.
     */
    public final void toggleFavourite(Channel channel) {
        // Favourites are keyed by the links text, falling back to url. A channel with neither
        // cannot be stored, so the press does nothing.
        String links = channel.links != null ? channel.links : channel.url;
        if (links == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // The shared single-thread executor keeps this lookup and write from interleaving with
        // another toggle.
        EventAdapter.FAVOURITES.execute(() -> {
            MediaDao dao = AppDatabase.getInstance(appContext).mediaDao();
            // Present means this toggle removes the channel; absent means it adds it.
            boolean removed = dao.findChannel(links) != null;
            if (removed) {
                dao.deleteChannel(links);
            } else {
                dao.insertChannel(new FavouriteChannelEntity(channel.name, channel.logo, links, channel.category));
            }
            // favouriteListener is read here on the main thread when the post runs, not at the
            // time of the press.
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(appContext, removed ? "Removed from favourites" : "Added to favourites", Toast.LENGTH_SHORT).show();
                if (removed && favouriteListener != null) {
                    favouriteListener.onFavouriteRemoved(channel);
                }
            });
        });
    }
}
