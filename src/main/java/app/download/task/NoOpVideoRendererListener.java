/*
 * Media3 VideoFrameMetadataListener whose frame-about-to-be-rendered callback does nothing, so
 * registering it has no effect on playback.
 */
package app.download.task;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

final public class NoOpVideoRendererListener implements VideoFrameMetadataListener {
    @Override
    public void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
    }

}
