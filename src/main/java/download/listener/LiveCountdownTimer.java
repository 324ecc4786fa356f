/*
 * Drives a three-stage clock for a playlist item: mode 0 ticks each minute and reports the time
 * left before endTime to PlaylistStore, mode 1 ticks each second showing a minutes and seconds
 * countdown, and mode 2 counts up the time since endTime as hours, minutes and seconds. Each
 * stage's onFinish starts the next stage as a fresh timer. Every timer records owner.bindId when
 * built and does nothing once the owner's bindId has changed, so timers left from an earlier
 * binding go quiet.
 */
package download.listener;

import android.os.CountDownTimer;

import playlist.PlaylistModel;

import java.util.Locale;

public final class LiveCountdownTimer extends CountDownTimer {
    public final int mode;
    public final PlaylistModel owner;
    public final long endTime;
    public final int generation;

    public LiveCountdownTimer(long millisInFuture, PlaylistModel owner, long endTime, int mode) {
        // Mode 1 ticks every 1000 ms for its seconds display; any other mode built here ticks
        // every 60000 ms.
        super(millisInFuture, mode == 1 ? 1000 : 60000);
        this.mode = mode;
        this.owner = owner;
        this.endTime = endTime;
        this.generation = owner.bindId;
    }

    public LiveCountdownTimer(PlaylistModel owner, long endTime) {
        // Long.MAX_VALUE makes this count-up timer run until it is cancelled.
        super(Long.MAX_VALUE, 1000);
        this.mode = 2;
        this.owner = owner;
        this.endTime = endTime;
        this.generation = owner.bindId;
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                if (generation == owner.bindId) {
                    long now = System.currentTimeMillis();
                    // Clamped at zero so a late finish still starts the mode 1 stage, which then
                    // finishes at once.
                    long remaining = Math.max(endTime - now, 0L);
                    new LiveCountdownTimer(remaining, owner, endTime, 1).start();
                }
                break;
            case 1:
                if (generation == owner.bindId) {
                    owner.markStarted();
                    new LiveCountdownTimer(owner, endTime).start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTick(long unused) {
        long endTime = this.endTime;
        int generation = this.generation;
        PlaylistModel owner = this.owner;
        switch (mode) {
            case 0:
                if (generation == owner.bindId) {
                    long now = System.currentTimeMillis();
                    PlaylistStore.updateRemaining(owner, Math.max(endTime - now, 0L));
                }
                break;
            case 1:
                if (generation == owner.bindId) {
                    long now = System.currentTimeMillis();
                    long remaining = endTime - now;
                    // Ending early on a non-positive remainder moves straight to mode 2 without
                    // waiting for the timer's own finish.
                    if (remaining <= 0) {
                        cancel();
                        onFinish();
                        return;
                    }
                    // Minutes are not taken modulo 60, so 5,430,000 ms left shows 90:30.
                    long minutes = remaining / 60000L;
                    long seconds = remaining / 1000L % 60;
                    owner.timerText.setText(String.format(Locale.getDefault(),
                            "Starts in\n%02d:%02d", minutes, seconds));
                }
                break;
            default:
                if (generation == owner.bindId) {
                    long now = System.currentTimeMillis();
                    // For example 3,725,000 ms past endTime gives 1 hour, 2 minutes, 5 seconds,
                    // shown as 01:02:05.
                    long elapsed = Math.max(now - endTime, 0L);
                    long hours = elapsed / 3600000L;
                    long minutes = elapsed / 60000L % 60;
                    long seconds = elapsed / 1000L % 60;
                    owner.timerText.setText(String.format(Locale.getDefault(),
                            "%02d:%02d:%02d", hours, minutes, seconds));
                }
                break;
        }
    }
}
