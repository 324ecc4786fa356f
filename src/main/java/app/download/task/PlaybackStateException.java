package app.download.task;

import codec.CodecFailureException;
import codec.CodecInfo;

/**
 * Codec failure raised from an IllegalStateException for the given codec.
 */
final public class PlaybackStateException extends CodecFailureException {

    public PlaybackStateException(IllegalStateException cause, CodecInfo codec) {
      super(cause, codec);
    }
  }
