package app.download.task;

import android.media.MediaFormat;

import media.TrackFormat;

/**
 * Frame metadata listener that ignores every format change.
 */
final public class NoOpVideoRendererListener implements FrameMetadataListener {
    @Override
    public void onVideoInputFormatChanged(long presentationTimeUs, long releaseTimeNs, TrackFormat format, MediaFormat mediaFormat) {
    }

}
