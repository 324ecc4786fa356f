/*
 * Adapter of the TV player's link buttons, where two positions mark rows with the stroke
 * background: the D-pad selection and the playing link. Both start at 0, so until one changes, the
 * first row is both selected and playing. Binding records the holder at each marked position,
 * select moves the selection and rebinds only the two rows it affects, and each row's click goes
 * to ItemClickHandler kind 3.
 */
package tvlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;
import app.ui.list.ItemClickHandler;

import com.dalvorio.live.tv.TvPlayerActivity;

import common.AdapterHost;

import model.LinkItem;

import java.util.ArrayList;

/**
 * Link buttons of the TV player. The D-pad moves selectedPosition; playingPosition is the link
 * that plays. Both carry the stroke background.
 */
public final class LinkSelection extends RecyclerView.Adapter<LinkState> {
    public final ArrayList<LinkItem> links;
    public final AdapterHost<TvPlayerActivity> host;
    public int selectedPosition;
    public int playingPosition;
    /**
     * Holders of the marked rows, replaced whenever those positions are bound again; they stay
     * null until the row is first bound.
     */
    public LinkState selectedHolder;
    public LinkState playingHolder;

    public LinkSelection(ArrayList<LinkItem> links, AdapterHost<TvPlayerActivity> host) {
        this.links = links;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public LinkState onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_link, parent, false);
        return new LinkState(view, (LinearLayout) view.findViewById(Id.player_links_layout_btn),
                (TextView) view.findViewById(Id.player_links_text_view));
    }

    @Override
    public void onBindViewHolder(LinkState holder, int position) {
        LinkItem link = links.get(position);
        holder.label.setText(link.title);
        // A rebind refreshes the stored holders so they keep pointing at live views.
        if (position == playingPosition) {
            playingHolder = holder;
        }
        if (position == selectedPosition) {
            selectedHolder = holder;
        }
        // A row gets the stroke if it is either marked row, and every other row is set back to the
        // plain background, since a recycled holder may still carry a stroke.
        boolean marked = position == playingPosition || position == selectedPosition;
        holder.container.setBackgroundResource(marked ? Drawable2.links_bg_stroke : Drawable2.links_bg);
        holder.container.setOnClickListener(new ItemClickHandler(this, holder, position, link, 3));
    }

    /** Moves the D-pad selection without playing; the playing row keeps its stroke. */
    public void select(int position) {
        // Positions outside 0 to size-1 are ignored, so the selection cannot leave the list.
        if (position < 0 || position >= links.size()) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Rebinding the old row drops its stroke unless it is the playing one; e.g. with playing 0
        // and selected 2, select(3) redraws rows 2 and 3 only, and row 0 keeps its stroke.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }
}
