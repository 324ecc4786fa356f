// Declaration only: media3's MediaMetricsListener.PendingFormatUpdate (private), named by library code in
// app.player.internal.PlaybackInfoInvoker.
package analytics;

import media.MediaFormat;

public final class PendingFormat {
    public Object format;
    public int selectionReason;
    public Object sessionId;

    /**
     * Fields stay unset; media3 stores these.
     */
    public PendingFormat(MediaFormat format, int selectionReason, String sessionId, int unused) {
    }
}
