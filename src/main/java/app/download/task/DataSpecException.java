package app.download.task;

import media.TrackFormat;

/**
 * Wraps a failure together with the format it was raised for.
 */
public final class DataSpecException extends Exception {

  public final TrackFormat dataSpec;

  public DataSpecException(Exception cause, TrackFormat dataSpec) {
    super(cause);
    this.dataSpec = dataSpec;
  }
}
