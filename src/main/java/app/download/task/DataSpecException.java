/*
 * Checked exception that carries a cause together with the Format it concerns, exposed as
 * dataSpec.
 */
package app.download.task;

import androidx.media3.common.Format;

public final class DataSpecException extends Exception {

  public final Format dataSpec;

  public DataSpecException(Exception cause, Format dataSpec) {
    super(cause);
    this.dataSpec = dataSpec;
  }
}
