package app.misc;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.dalvorio.live.PlayerActivity;
import com.dalvorio.live.tv.TvPlayerActivity;

import java.util.Iterator;

import collections.ParametersBuilder;
import collections.TrackSelectionParameters;
import player.PlayerException;
import player.PlayerListener;
import player.TrackGroupInfo;
import player.TrackSet;
import selection.OptionsHolder;
import selection.OptionsListener;
import selection.PlayerControlProvider;
import util.Languages;

/**
 * Listener shared by the phone player (mode 0) and the TV player (mode 1); mode picks which
 * activity type "activity" is cast to, so it must match the constructor used.
 */
public final class PlayerEventHandler implements PlayerListener {
    public final int mode;
    public final androidx.fragment.app.w_2 activity;
    public final OptionsHolder callback;
    public final String itemIndex;
    /**
     * Set once the audio preference has been applied or ruled out; later track changes are then
     * ignored so a user's own choice is not overridden.
     */
    public boolean handled;

    public PlayerEventHandler(TvPlayerActivity activity, String targetIndex, OptionsHolder callback) {
        mode = 1;
        this.activity = activity;
        this.itemIndex = targetIndex;
        this.callback = callback;
        handled = false;
    }

    @Override
    public void onPlayerError(PlayerException error) {
        if (mode != 0) {
            TvPlayerActivity activity = (TvPlayerActivity) this.activity;
            activity.playbackReady = true;
            ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.GONE);
            ((ImageButton) activity.controlsBinding.playPauseButton).setVisibility(View.GONE);
            ((ImageButton) activity.controlsBinding.retryButton).setVisibility(View.VISIBLE);
            // Slot 5 of the button list is the play/pause position; swapping in the retry button
            // keeps focus navigation on a visible button.
            activity.buttonList.set(5, (ImageButton) activity.controlsBinding.retryButton);
            // Only when focus sat on slot 5 does it need moving, since the old focused button is
            // now hidden.
            if (activity.focusIndex == 5) {
                activity.clearButtonFocus();
                activity.focusedButton = (ImageButton) activity.buttonList.get(activity.focusIndex);
                activity.highlightFocusedButton();
            }
            // Both modes move on to the next link after an error, passing true in each case.
            activity.playNextLink(true);
        } else {
            PlayerActivity activity = (PlayerActivity) this.activity;
            activity.hasError = true;
            ((ImageButton) activity.controlsBinding.playPauseButton).setVisibility(View.GONE);
            ((ImageButton) activity.controlsBinding.retryButton).setVisibility(View.VISIBLE);
            ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.GONE);
            activity.playNextLink(true);
        }
    }

    @Override
    public void onTracksChanged(TrackSet tracks) {
        if (mode != 0) {
            // Unlike the phone branch, a null track set is tolerated here.
            if (handled || tracks == null) {
                return;
            }
            // A non-numeric item index stays -1, and after the decrement below it is skipped like
            // any index of 0 or less.
            int targetIndex = -1;
            try {
                targetIndex = Integer.parseInt(itemIndex);
            } catch (NumberFormatException ignored) {}
            // The item index counts from 1; "2" selects the second audio track overall.
            targetIndex--;
            if (targetIndex < 0) {
                handled = true;
                return;
            }
            // Audio tracks are numbered across all groups of type 1 in order, so with groups of 2
            // and 3 tracks, index 3 is the second track of the second group.
            Iterator<TrackGroupInfo> iterator = tracks.groups.listIterator(0);
            int index = 0;
            while (iterator.hasNext()) {
                TrackGroupInfo group = iterator.next();
                if (group.info.type == 1) {
                    for (int i = 0; i < group.length; i++) {
                        if (index != targetIndex) {
                            index++;
                            continue;
                        }
                        OptionsHolder holder = callback;
                        OptionsListener current = holder.getOptions();
                        PlayerControlProvider builder = new PlayerControlProvider(current);
                        SparseBooleanArray disabled = builder.disabled;
                        // Clearing the disabled flag for renderer type 1 makes sure the chosen
                        // audio can actually play.
                        if (disabled.get(1)) {
                            disabled.delete(1);
                        }
                        String language = group.info.tracks[i].language;
                        if (language != null) {
                            String[] langs = {language};
                            ParametersBuilder pb = TrackSelectionParameters.defaults();
                            String lang = langs[0];
                            // Throws on a null language; the null case is already routed to the
                            // else branch.
                            lang.getClass();
                            pb.setPreferredAudioLanguage(Languages.normalize(lang));
                            builder.params = pb.build();
                        } else {
                            // Without a language the defaults are used, dropping any earlier
                            // preferred language.
                            builder.params = TrackSelectionParameters.defaults().build();
                        }
                        holder.update(new OptionsListener(builder));
                        // If the index is past the last audio track, handled stays false and the
                        // search repeats on the next track change.
                        handled = true;
                        return;
                    }
                }
            }
        } else {
            OptionsHolder holder = callback;
            // A null holder makes this branch do nothing; tracks itself is not null-checked here.
            if (holder != null && !handled) {
                int targetIndex = -1;
                try {
                    targetIndex = Integer.parseInt(itemIndex);
                } catch (NumberFormatException ignored) {}
                targetIndex--;
                if (targetIndex >= 0) {
                    Iterator<TrackGroupInfo> groupIterator = tracks.groups.listIterator(0);
                    int currentIndex = 0;
                    while (groupIterator.hasNext()) {
                        TrackGroupInfo group = groupIterator.next();
                        if (group.info.type != 1) {
                            continue;
                        }
                        int offset = 0;
                        while (offset < group.length) {
                            if (currentIndex == targetIndex) {
                                OptionsListener current = holder.getOptions();
                                PlayerControlProvider builder = new PlayerControlProvider(current);
                                SparseBooleanArray disabled = builder.disabled;
                                if (disabled.get(1)) {
                                    disabled.delete(1);
                                }
                                String language = group.info.tracks[offset].language;
                                if (language != null) {
                                    String[] trackLanguage = new String[]{language};
                                    ParametersBuilder pb = TrackSelectionParameters.defaults();
                                    String lang = trackLanguage[0];
                                    lang.getClass();
                                    pb.setPreferredAudioLanguage(Languages.normalize(lang));
                                    builder.params = pb.build();
                                } else {
                                    builder.params = TrackSelectionParameters.defaults().build();
                                }
                                holder.update(new OptionsListener(builder));
                                handled = true;
                                return;
                            } else {
                                offset++;
                                currentIndex++;
                            }
                        }
                    }
                } else {
                    handled = true;
                }
            }
        }
    }

    @Override
    public void onBuffering(int playbackState) {
        if (mode != 0) {
            TvPlayerActivity activity = (TvPlayerActivity) this.activity;
            // State 2 means buffering; state 3 means ready, which also stops auto-play from firing
            // again.
            if (playbackState == 2) {
                ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.VISIBLE);
            } else {
                if (playbackState == 3) {
                    activity.autoPlay = false;
                }
                ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.GONE);
            }
        } else {
            PlayerActivity activity = (PlayerActivity) this.activity;
            if (playbackState == 2) {
                ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.VISIBLE);
            } else {
                if (playbackState == 3) {
                    activity.autoPlay = false;
                }
                ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Phone-player variant; note the argument order differs from the TV constructor.
     */
    public PlayerEventHandler(PlayerActivity activity, OptionsHolder callback, String targetIndex) {
        mode = 0;
        this.activity = activity;
        this.callback = callback;
        this.itemIndex = targetIndex;
        handled = false;
    }
}
