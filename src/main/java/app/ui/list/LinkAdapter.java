/*
 * Binds a list of LinkItem objects to link buttons in PlayerActivity and tracks the selected row
 * by both position and holder. onBindViewHolder gives the selected row the stroke background and
 * the others the portrait or landscape one. It also attaches a kind-0 ItemClickHandler, which
 * moves the selection and starts playback. selectLink moves the highlight without playing
 * anything.
 */
package app.ui.list;

import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;

import androidx.recyclerview.widget.RecyclerView;

import model.LinkItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvorio.live.PlayerActivity;

import common.AdapterHost;

import java.util.ArrayList;

public final class LinkAdapter extends RecyclerView.Adapter {

    public final PlayerActivity activity;

    public final ArrayList links;
    /**
     * Defaults to 0, so the first row is shown as selected until another is chosen.
     */
    public int selectedPosition;
    public boolean portrait;
    public LinkViewHolder selectedHolder;
    public final AdapterHost host;

    public LinkAdapter(PlayerActivity activity, ArrayList links, AdapterHost host) {
        this.activity = activity;
        this.links = links;
        this.host = host;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        LinkItem link = (LinkItem) links.get(position);
        linkViewHolder.label.setText(link.title);

        if (position == selectedPosition) {
            linkViewHolder.container.setBackgroundResource(Drawable2.links_bg_stroke);
            // Binding the selected row is what records selectedHolder, which the click handler
            // later resets.
            selectedHolder = linkViewHolder;
        } else {
            if (portrait) {
                linkViewHolder.container.setBackgroundResource(Drawable2.links_bg_potrait);
            } else {
                linkViewHolder.container.setBackgroundResource(Drawable2.links_bg);
            }
        }

        linkViewHolder.container.setOnClickListener(
                new ItemClickHandler(this, linkViewHolder, position, link, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(
                Layout.item_link, parent, false);
        LinkViewHolder holder = new LinkViewHolder(view);
        holder.container = (LinearLayout) view.findViewById(
                Id.player_links_layout_btn);
        holder.label = (TextView) view.findViewById(
                Id.player_links_text_view);
        return holder;
    }

    public void selectLink(LinkViewHolder holder, int position) {
        // Does nothing for a null holder or for the row that is already selected; otherwise the
        // old holder, if any, loses the stroke.
        if (holder == null || selectedPosition == position) {
            return;
        }
        if (selectedHolder != null) {
            selectedHolder.container.setBackgroundResource(
                    portrait ? Drawable2.links_bg_potrait : Drawable2.links_bg);
        }
        holder.container.setBackgroundResource(
                Drawable2.links_bg_stroke);
        selectedPosition = position;
        selectedHolder = holder;
    }
}
