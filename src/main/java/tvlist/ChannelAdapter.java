package tvlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Drawable2;
import app.misc.Layout;
import app.model.Channel;
import app.tv.FragmentListener;
import app.tv.TvChannelsFragment;
import app.ui.list.ItemClickHandler;

import com.bumptech.glide.Glide;
import com.dalvorio.live.app.ProApplication;

import java.util.ArrayList;

/**
 * TV channel grid. The owning fragment moves selectedPosition with the D-pad and clicks the
 * selected holder; a click plays the channel or opens it as a nested playlist (ItemClickHandler
 * kind 1), which navigator then takes over.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
    public final Context context;
    public final ProApplication app;
    public final FragmentListener navigator;
    public ArrayList items;
    public int selectedPosition;
    public ChannelViewHolder selectedHolder;
    /** False while focus is outside the grid: the selected tile is then drawn plain. */
    public boolean showSelection = true;
    /** Nested playlists open in fragment_container_sp (sports) instead of fragment_container. */
    public boolean sidePane;
    /** The nested playlist fragment, created on the first playlist click. */
    public TvChannelsFragment fragment;

    public ChannelAdapter(Context context, ArrayList channels, FragmentListener navigator) {
        this.context = context;
        this.app = (ProApplication) context.getApplicationContext();
        this.navigator = navigator;
        // A null list becomes an empty one so getItemCount does not throw.
        this.items = channels == null ? new ArrayList() : channels;
    }

    /** A new list starts with the selection on its first tile. */
    public final void setItems(ArrayList channels) {
        items = channels;
        selectedPosition = 0;
        selectedHolder = null;
        notifyDataSetChanged();
    }

    /** Moves the highlight to holder; a holder not laid out yet gets it when it is bound. */
    public final void selectItem(ChannelViewHolder holder, int position) {
        // The previous tile gets its own background back first, so only one tile ever carries
        // selected_bg.
        if (selectedHolder != null) {
            selectedHolder.card.setBackground(selectedHolder.cardBackground);
        }
        selectedPosition = position;
        selectedHolder = holder;
        showSelection = true;
        // With a null holder only the position is kept; onBindViewHolder highlights that tile when
        // it is bound.
        if (holder != null) {
            holder.card.setBackgroundResource(Drawable2.selected_bg);
        }
    }

    /** Drops the highlight but keeps the selection, so focus coming back finds it. */
    public final void clearSelection() {
        showSelection = false;
        if (selectedHolder != null) {
            selectedHolder.card.setBackground(selectedHolder.cardBackground);
        }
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
        Channel channel = (Channel) items.get(position);
        // The layout may lack the name or logo view, hence the null checks.
        if (holder.name != null) {
            holder.name.setText(channel.name);
        }
        if (holder.logo != null) {
            // The icon stands in while the logo loads and when it fails.
            Glide.with(context).load(channel.logo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.logo);
        }
        // A new handler on each bind carries this bind's position and channel.
        ItemClickHandler click = new ItemClickHandler(this, holder, position, channel, 1);
        holder.root.setOnClickListener(click);
        holder.card.setOnClickListener(click);
        if (position == selectedPosition) {
            // Binding the selected position takes the holder again, as RecyclerView may bind it to
            // a different holder.
            selectedHolder = holder;
            if (showSelection) {
                holder.card.setBackgroundResource(Drawable2.selected_bg);
            } else {
                holder.card.setBackground(holder.cardBackground);
            }
        } else {
            if (holder == selectedHolder) {
                // The selected holder was recycled for another tile.
                selectedHolder = null;
            }
            holder.card.setBackground(holder.cardBackground);
        }
    }
}
