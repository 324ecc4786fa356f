// Declaration only: media3's package-private VideoFrameRenderControl, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package app.download.task;

import androidx.media3.common.util.TimedValueQueue;

import events.WebViewWrapper;

public class FrameRenderer {
    public long latestInputTimeUs;
    /**
     * Stays null; media3 creates this queue.
     */
    public TimedValueQueue<Long> streamOffsets;

    public FrameRenderer(WebViewWrapper frameRenderer, FrameReleaseController releaseControl) {
    }
}
