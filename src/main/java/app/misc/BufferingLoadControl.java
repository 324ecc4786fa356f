/*
 * Decides for a Media3 player when to keep loading media and when playback may start. A trimming
 * DefaultAllocator is given a byte budget summed from the selected tracks: onTracksSelected sets
 * that budget, shouldContinueLoading weighs buffered playout time and allocated bytes against it,
 * and shouldStartPlayback compares buffered time with a start threshold. shouldContinueLoading
 * writes isLoading, and shouldContinuePreloading reads it, so preloading is allowed only while the
 * main load has stopped. onPrepared, onStopped and onReleased clear the budget and the flag, and
 * the last two also reset the allocator.
 */
package app.misc;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

public final class BufferingLoadControl implements LoadControl {
    public final DefaultAllocator allocator;
    public final long bufferForPlaybackAfterRebufferUs;
    public final long bufferForPlaybackUs;
    public final long maxBufferUs;
    public final long minBufferUs;
    /**
     * Byte budget from the last track selection; zero until onTracksSelected runs and again after
     * each lifecycle reset.
     */
    public int targetBufferSize;
    /**
     * Result of the most recent shouldContinueLoading call.
     */
    public boolean isLoading;

    public BufferingLoadControl() {
        // Each allocation uses the Media3 default segment size, and the true flag makes reset()
        // release the allocator's memory.
        DefaultAllocator newAllocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        this.allocator = newAllocator;
        // Durations are in microseconds: 120000 ms becomes 120,000,000 us and the minimum becomes
        // 60,000,000 us, and the long literal keeps the product in long arithmetic.
        this.maxBufferUs = 120000 * 1000L;
        this.minBufferUs = 60000 * 1000L;
        // Playback may start after 2.5 s of buffered media, or after 5 s when recovering from a
        // rebuffer.
        this.bufferForPlaybackUs = 2500000;
        this.bufferForPlaybackAfterRebufferUs = 5000000;
    }

    @Override
    public final void onPrepared(PlayerId playerId) {
        this.targetBufferSize = 0;
        this.isLoading = false;
    }

    @Override
    public final boolean retainBackBufferFromKeyframe(PlayerId playerId) {
        // No back buffer is kept from keyframes, and getBackBufferDurationUs also returns 0.
        return false;
    }

    @Override
    public final void onStopped(PlayerId playerId) {
        this.targetBufferSize = 0;
        this.isLoading = false;
        // DefaultAllocator.reset() trims to zero only when created with trimOnReset, as here.
        this.allocator.reset();
    }

    @Override
    public final boolean shouldContinuePreloading(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, long bufferedDurationUs) {
        // Preloading other periods is allowed only while the last shouldContinueLoading call
        // returned false.
        return !this.isLoading;
    }

    @Override
    public final void onReleased(PlayerId playerId) {
        this.targetBufferSize = 0;
        this.isLoading = false;
        this.allocator.reset();
    }

    @Override
    public final DefaultAllocator getAllocator() {
        return this.allocator;
    }

    @Override
    public final long getBackBufferDurationUs(PlayerId playerId) {
        return 0;
    }

    @Override
    public final void onTracksSelected(LoadControl.Parameters parameters, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        // Sums a byte budget per selected track. Example: one type-1 track (13107200) and one
        // type-2 track give 13107200 + 131072000 * 4 = 537395200.
        this.targetBufferSize = 0;
        for (ExoTrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                // Buffer size by track type
                int trackBufferSize;
                // The cases follow the Media3 track-type constants: -2 none, -1 unknown, 0
                // default, 1 audio, 2 video, and 3 to 6 text, image, metadata and camera motion.
                // Any other code throws and aborts the selection.
                switch (trackSelection.getTrackGroup().type) {
                    case -2:
                        trackBufferSize = 0;
                        break;
                    case -1:
                    case 1:
                        trackBufferSize = 13107200;
                        break;
                    case 0:
                        trackBufferSize = 144310272;
                        break;
                    case 2:
                        trackBufferSize = 131072000;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        trackBufferSize = 131072;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                if (trackSelection.getTrackGroup().type == 2) {
                    // Only a video track's own budget is quadrupled, whatever the track order.
                    trackBufferSize *= 4;
                }
                this.targetBufferSize += trackBufferSize;
            }
        }
        // The allocator targets this total, which is 0 when every selection is null.
        this.allocator.setTargetBufferSize(this.targetBufferSize);
    }

    @Override
    public final boolean shouldContinueLoading(LoadControl.Parameters parameters) {
        long idle;
        boolean isBuffering;
        // Buffered media time is turned into playout time at the current speed, so at 2x speed 80
        // s of media counts as 40 s.
        long bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(parameters.bufferedDurationUs, parameters.playbackSpeed);
        // Three bands: above the maximum loading stops (0), below the minimum it always continues
        // (2), and in between it continues only until allocated bytes reach the target (1).
        // Example: 90 s buffered with 300 MB allocated against a 537395200-byte budget keeps
        // loading.
        if (bufferedDurationUs > this.maxBufferUs) {
            idle = 0;
        } else if (bufferedDurationUs < this.minBufferUs) {
            idle = 2;
        } else {
            idle = 1;
        }
        boolean targetReached = this.allocator.getTotalBytesAllocated() >= this.targetBufferSize;
        if (idle == 2 || (idle == 1 && !targetReached)) {
            isBuffering = true;
        } else {
            isBuffering = false;
        }
        // The flag is stored so that shouldContinuePreloading can read it.
        this.isLoading = isBuffering;
        return this.isLoading;
    }

    @Override
    public final boolean shouldStartPlayback(LoadControl.Parameters parameters) {
        long playbackThresholdUs = Util.getPlayoutDurationForMediaDuration(parameters.bufferedDurationUs, parameters.playbackSpeed);
        long requiredBufferUs;
        if (parameters.rebuffering) {
            requiredBufferUs = this.bufferForPlaybackAfterRebufferUs;
        } else {
            requiredBufferUs = this.bufferForPlaybackUs;
        }
        // A non-positive threshold starts playback at once. Otherwise, for example, 3 s buffered
        // after a rebuffer is below 5 s, so playback waits.
        return requiredBufferUs <= 0 || playbackThresholdUs >= requiredBufferUs;
    }
}
