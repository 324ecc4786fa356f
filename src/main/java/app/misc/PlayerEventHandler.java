/*
 * Reacts to media3 player events for a phone PlayerActivity (mode 0) or a TvPlayerActivity (mode
 * 1), chosen by constructor. On errors it swaps play/pause for a retry button, hides the spinner
 * and calls the activity's playNextLink(true). Buffering shows the loading spinner, and every
 * other state hides it; ready also clears autoPlay. On track changes it applies a 1-based
 * audio-track choice from itemIndex through the DefaultTrackSelector. It sets handled once the
 * choice is applied or found invalid, so later track changes do nothing.
 */
package app.misc;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.dalvorio.live.PlayerActivity;
import com.dalvorio.live.tv.TvPlayerActivity;

import java.util.Iterator;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;

public final class PlayerEventHandler implements Player.Listener {
    public final int mode;
    public final androidx.fragment.app.FragmentActivity activity;
    public final DefaultTrackSelector callback;
    /**
     * 1-based position of the wanted audio track, counted across all audio groups, kept as text
     * and parsed on each track change.
     */
    public final String itemIndex;
    /**
     * Set after the track choice is applied or rejected; it is never reset, so the choice is made
     * at most once per handler.
     */
    public boolean handled;

    /**
     * The TV constructor takes the index before the selector, while the phone constructor takes
     * them in the opposite order.
     */
    public PlayerEventHandler(TvPlayerActivity activity, String targetIndex, DefaultTrackSelector callback) {
        mode = 1;
        this.activity = activity;
        this.itemIndex = targetIndex;
        this.callback = callback;
        handled = false;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (mode != 0) {
            TvPlayerActivity activity = (TvPlayerActivity) this.activity;
            activity.playbackFailed = true;
            ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.GONE);
            ((ImageButton) activity.controlsBinding.playPauseButton).setVisibility(View.GONE);
            ((ImageButton) activity.controlsBinding.retryButton).setVisibility(View.VISIBLE);
            // Slot 5 of the focus list now points at the retry button, so focus navigation reaches
            // it instead of the hidden play/pause button.
            activity.buttonList.set(5, (ImageButton) activity.controlsBinding.retryButton);
            // If focus was already on slot 5, it moves to the new button so the highlight does not
            // stay on a hidden view.
            if (activity.focusIndex == 5) {
                activity.clearButtonFocus();
                activity.focusedButton = (ImageButton) activity.buttonList.get(activity.focusIndex);
                activity.highlightFocusedButton();
            }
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
    public void onTracksChanged(Tracks tracks) {
        if (mode != 0) {
            // TV variant: null tracks or an earlier decision ends handling here.
            if (handled || tracks == null) {
                return;
            }
            // A non-numeric string leaves -1, which becomes -2 after the decrement; "0" gives -1
            // and "3" gives 2, the third audio track.
            int targetIndex = -1;
            try {
                targetIndex = Integer.parseInt(itemIndex);
            } catch (NumberFormatException ignored) {}
            targetIndex--;
            // An index below 1 or unparsable text is given up for good by setting handled.
            if (targetIndex < 0) {
                handled = true;
                return;
            }
            Iterator<Tracks.Group> iterator = tracks.getGroups().listIterator(0);
            int index = 0;
            while (iterator.hasNext()) {
                Tracks.Group group = iterator.next();
                // Type 1 is C.TRACK_TYPE_AUDIO; index counts audio tracks through every group in
                // order. For example, target 2 across groups of sizes 2 and 3 picks the first
                // track of the second group.
                if (group.getType() == 1) {
                    for (int i = 0; i < group.length; i++) {
                        if (index != targetIndex) {
                            index++;
                            continue;
                        }
                        DefaultTrackSelector holder = callback;
                        DefaultTrackSelector.Parameters current = holder.getParameters();
                        DefaultTrackSelector.Parameters.Builder builder = current.buildUpon();
                        // Re-enables renderer 1 if it was disabled, so the audio preference can
                        // take effect.
                        if (current.getRendererDisabled(1)) {
                            builder.setRendererDisabled(1, false);
                        }
                        String language = group.getTrackFormat(i).language;
                        if (language != null) {
                            String[] langs = {language};
                            ImmutableList.Builder<String> pb = ImmutableList.builder();
                            String lang = langs[0];
                            lang.getClass();
                            // The language is normalized before it is set as the only preferred
                            // audio language.
                            pb.add(Util.normalizeLanguageCode(lang));
                            builder.setPreferredAudioLanguages(pb.build().toArray(new String[0]));
                        } else {
                            // A track with no language clears the preferred audio languages.
                            builder.setPreferredAudioLanguages();
                        }
                        // handled is set only after this call; if the target lies beyond the
                        // available audio tracks, nothing is applied and the next track change
                        // retries.
                        holder.setParameters(builder.build());
                        handled = true;
                        return;
                    }
                }
            }
        } else {
            DefaultTrackSelector holder = callback;
            // Phone variant: it skips on a null selector instead of null tracks, and tracks is
            // used without a null check.
            if (holder != null && !handled) {
                int targetIndex = -1;
                try {
                    targetIndex = Integer.parseInt(itemIndex);
                } catch (NumberFormatException ignored) {}
                targetIndex--;
                if (targetIndex >= 0) {
                    Iterator<Tracks.Group> groupIterator = tracks.getGroups().listIterator(0);
                    int currentIndex = 0;
                    while (groupIterator.hasNext()) {
                        Tracks.Group group = groupIterator.next();
                        if (group.getType() != 1) {
                            continue;
                        }
                        int offset = 0;
                        while (offset < group.length) {
                            // Same counting as the TV branch: both counters advance together until
                            // the running audio count reaches the target.
                            if (currentIndex == targetIndex) {
                                DefaultTrackSelector.Parameters current = holder.getParameters();
                                DefaultTrackSelector.Parameters.Builder builder = current.buildUpon();
                                if (current.getRendererDisabled(1)) {
                                    builder.setRendererDisabled(1, false);
                                }
                                String language = group.getTrackFormat(offset).language;
                                if (language != null) {
                                    String[] trackLanguage = new String[]{language};
                                    ImmutableList.Builder<String> pb = ImmutableList.builder();
                                    String lang = trackLanguage[0];
                                    lang.getClass();
                                    pb.add(Util.normalizeLanguageCode(lang));
                                    builder.setPreferredAudioLanguages(pb.build().toArray(new String[0]));
                                } else {
                                    builder.setPreferredAudioLanguages();
                                }
                                holder.setParameters(builder.build());
                                handled = true;
                                return;
                            } else {
                                offset++;
                                currentIndex++;
                            }
                        }
                    }
                } else {
                    // An index below 1 or unparsable text is given up here as well.
                    handled = true;
                }
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (mode != 0) {
            TvPlayerActivity activity = (TvPlayerActivity) this.activity;
            // State 2 is Player.STATE_BUFFERING, the only state that shows the spinner.
            if (playbackState == 2) {
                ((ProgressBar) activity.binding.loadingProgress).setVisibility(View.VISIBLE);
            } else {
                // State 3 is Player.STATE_READY; reaching it clears autoPlay, and ENDED or IDLE
                // only hide the spinner.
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
     * Phone variant, mode 0; its selector may be null, in which case the track handling is
     * skipped.
     */
    public PlayerEventHandler(PlayerActivity activity, DefaultTrackSelector callback, String targetIndex) {
        mode = 0;
        this.activity = activity;
        this.callback = callback;
        this.itemIndex = targetIndex;
        handled = false;
    }
}
