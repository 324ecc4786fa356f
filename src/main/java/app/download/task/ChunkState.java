/*
 * Plain mutable holder of two timing trackers, a timestamp, a counter and a seeking flag.
 */
package app.download.task;

final public class ChunkState {

    public FrameTimingTracker head;
    public FrameTimingTracker tail;
    public long lastTimeUs;
    public int count;
    public boolean seeking;
  }
