/*
 * Media3 decoder exception built from an IllegalStateException and a MediaCodecInfo, both passed
 * to MediaCodecDecoderException.
 */
package app.download.task;

import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

final public class PlaybackStateException extends MediaCodecDecoderException {

    public PlaybackStateException(IllegalStateException cause, MediaCodecInfo codec) {
      super(cause, codec);
    }
  }
