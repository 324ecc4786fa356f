/*
 * Handles clicks on four kinds of list rows with one listener class. The kind value chooses the
 * branch, and it fixes how the generic target, holder and data fields are cast. Link rows on the
 * phone or TV player move the highlight, store the cleaned link and its DRM data on the player
 * activity, and start playback. Channel rows open m3u playlists in a fragment and other channels
 * in TvPlayerActivity. Match rows move the selection and open the match in TvPlayerActivity.
 */
package app.ui.list;

import app.misc.Drawable2;
import app.misc.Id;
import app.misc.PlaylistItemCallback;
import app.tv.TvChannelsFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import playlist.PlaylistModel;

import app.model.Channel;
import model.LinkItem;
import app.model.MatchInfo;

import tvlist.ChannelAdapter;
import tvlist.ChannelViewHolder;
import tvlist.LinkSelection;
import tvlist.LinkState;
import app.adapter.PlaylistPresenter;

import app.viewmodel.PlayerViewModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvorio.live.PlayerActivity;
import com.dalvorio.live.tv.TvPlayerActivity;

public final class ItemClickHandler implements View.OnClickListener {

    /**
     * Kind 0 is a phone link row (LinkAdapter, LinkViewHolder, LinkItem). Kind 1 is a channel row
     * (ChannelAdapter, ChannelViewHolder, Channel). Kind 2 is a match row (PlaylistPresenter,
     * PlaylistModel, MatchInfo). Any other value is a TV link row (LinkSelection, LinkState,
     * LinkItem).
     */
    public final int kind;

    public final RecyclerView.Adapter target;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final Object data;

    public ItemClickHandler(RecyclerView.Adapter target, RecyclerView.ViewHolder holder, int position, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.position = position;
        this.data = data;
    }

    /**
     * Shortcut for match rows: it always sets kind 2 and puts the presenter, model and match into
     * the generic fields.
     */
    public ItemClickHandler(PlaylistPresenter presenter, PlaylistModel model, MatchInfo match, int position) {
        this.kind = 2;
        this.target = presenter;
        this.holder = model;
        this.data = match;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Link button in the phone player: highlight it and play the link
                LinkAdapter a = (LinkAdapter) target;
                LinkViewHolder h = (LinkViewHolder) holder;
                // Resets the previous selection to the background for the current orientation.
                // selectedHolder must already be set; onBindViewHolder sets it when it binds the
                // selected row.
                a.selectedHolder.container.setBackgroundResource(
                        a.portrait ? Drawable2.links_bg_potrait : Drawable2.links_bg);
                h.container.setBackgroundResource(Drawable2.links_bg_stroke);
                a.selectedPosition = position;
                a.selectedHolder = h;

                PlayerActivity activity = (PlayerActivity) a.host.owner;
                LinkItem linkItem = (LinkItem) data;
                String cleanedLink = linkItem.url
                        .replaceAll("\\\\", "")
                        .replaceAll("]", "")
                        .replaceAll("\"", "");
                String mpdKey = linkItem.mpdKey;
                String drmLicense = linkItem.drmLicense;
                String cookie = linkItem.cookie;
                int drmType = linkItem.drmType;

                // The activity keeps the current link and its DRM data in fields, and playback
                // then starts with the same values.
                activity.linkUrl = cleanedLink;
                activity.mpdKey = mpdKey;
                activity.drmLicense = drmLicense;
                activity.drmType = drmType;
                activity.cookie = cookie;
                activity.startPlayback(cleanedLink, mpdKey, drmLicense, cookie, null);
                break;
            }
            case 1: {
                // Channel entry: m3u playlists open in a fragment, others in the TV player
                ChannelAdapter a = (ChannelAdapter) target;
                ChannelViewHolder h = (ChannelViewHolder) holder;
                Channel channel = (Channel) data;
                a.selectItem(h, position);
                if (channel.isPlaylist) {
                    // The fragment is created only on the first playlist click. The title, url and
                    // "m3u" go through the activity-scoped PlayerViewModel, with channels cleared,
                    // and the fragment is added to the side-pane or main container depending on
                    // sidePane. Later clicks reuse it through loadSource.
                    if (a.fragment == null) {
                        FragmentActivity activity = (FragmentActivity) a.context;
                        PlayerViewModel vm = (PlayerViewModel) new ViewModelProvider(activity).get(PlayerViewModel.class);
                        vm.channels = null;
                        vm.title = channel.name;
                        vm.sourceUrl = channel.links;
                        vm.sourceName = "m3u";
                        a.fragment = new TvChannelsFragment();
                        FragmentManager fm = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.add(a.sidePane ? Id.fragment_container_sp : Id.fragment_container, a.fragment, null);
                        transaction.commit();
                    } else {
                        a.fragment.loadSource(channel.name, channel.links, "m3u");
                    }
                    // Runs on both paths, so the navigator is told and the name is added to
                    // history on every playlist click.
                    a.navigator.onFragmentReady(a.fragment);
                    a.app.history.add(channel.name);
                } else {
                    String links = channel.links;
                    // channel.type must be non-null here; "custom" channels reach the player with
                    // isEncoded set to true.
                    boolean isCustom = channel.type.equals("custom");
                    Activity originActivity = a.app.currentActivity;
                    // If a current activity is recorded, the registered callback receives the
                    // choice; without a callback, that activity is finished instead. The player is
                    // started in every case.
                    if (originActivity != null) {
                        PlaylistItemCallback callback = a.app.itemCallback;
                        if (callback != null) {
                            callback.onItemChosen(position, channel.name, links, isCustom);
                        } else {
                            originActivity.finish();
                        }
                    }
                    Intent intent = new Intent(a.context, TvPlayerActivity.class);
                    intent.putExtra("title", channel.name);
                    intent.putExtra("links", links);
                    intent.putExtra("isEncoded", isCustom);
                    a.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                // Match entry: move the selection and open the match in the TV player
                PlaylistPresenter p = (PlaylistPresenter) target;
                PlaylistModel m = (PlaylistModel) holder;
                MatchInfo match = (MatchInfo) data;
                // Clicking the row that is already selected skips the highlight swap but still
                // opens the player.
                if (p.selectedPosition != position) {
                    p.clearSelectedHighlight();
                    p.selectedHolder = m;
                    p.selectedPosition = position;
                    p.highlightSelected();
                }
                String streamUrl = match.links;
                Activity originActivity = p.app.currentActivity;
                // For example, homeTeam "Lions" and awayTeam "Bears" give the title "Lions vs
                // Bears".
                String title = match.homeTeam + " vs " + match.awayTeam;
                if (originActivity != null) {
                    PlaylistItemCallback callback = p.app.itemCallback;
                    if (callback != null) {
                        // Matches are always reported with the custom flag set, yet the intent
                        // below carries no isEncoded extra.
                        callback.onItemChosen(position, title, streamUrl, true);
                    } else {
                        originActivity.finish();
                    }
                }
                Intent intent = new Intent(p.context, TvPlayerActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("links", streamUrl);
                p.context.startActivity(intent);
                break;
            }
            default: {
                // Link button in the TV player: highlight it and play the link
                LinkSelection ls = (LinkSelection) target;
                LinkState state = (LinkState) holder;
                LinkItem link = (LinkItem) data;
                // Both the previously selected row and the playing row return to the plain
                // background; playingHolder must already be set at this point.
                if (ls.selectedHolder != null) {
                    ls.selectedHolder.container.setBackgroundResource(Drawable2.links_bg);
                }
                ls.playingHolder.container.setBackgroundResource(Drawable2.links_bg);

                state.container.setBackgroundResource(Drawable2.links_bg_stroke);
                // Selection and playback now point at the same row and holder.
                ls.selectedPosition = position;
                ls.playingPosition = position;
                ls.playingHolder = state;
                ls.selectedHolder = state;

                TvPlayerActivity activity = ls.host.owner;
                String cleanedLink = link.url
                        .replaceAll("\\\\", "")
                        .replaceAll("]", "")
                        .replaceAll("\"", "");
                String mpdKey = link.mpdKey;
                String drmLicense = link.drmLicense;
                String cookie = link.cookie;
                int drmType = link.drmType;

                activity.linkUrl = cleanedLink;
                activity.mpdKey = mpdKey;
                activity.drmLicense = drmLicense;
                activity.cookie = cookie;
                activity.drmType = drmType;
                activity.startPlayback(cleanedLink, mpdKey, drmLicense, cookie, null);
                break;
            }
        }
    }
}
