/*
 * Measures gaps between successive timestamps against the first gap. The first sample seeds
 * firstTimeUs and the second fixes firstDelta as the reference. Each later gap is either summed as
 * valid or flagged in a 15-slot outlier window.
 */
package app.download.task;

import java.util.Arrays;

final public class FrameTimingTracker {

    public long sampleCount;
    public long lastTimestamp;
    public long sumDelta;
    public int outlierCount;
    public long firstDelta;
    public long firstTimeUs;
    public final boolean[] outlierFlags = new boolean[15];
    public long validCount;

    /**
     * Stable means more than 15 samples and no window slot currently flagged.
     */
    public boolean isStable() {
      return sampleCount > 15 && outlierCount == 0;
    }

    public void addSample(long timestampUs) {
      if (sampleCount == 0) {
        firstTimeUs = timestampUs;
      } else if (sampleCount == 1) {
        firstDelta = timestampUs - firstTimeUs;
        sumDelta = firstDelta;
        validCount = 1;
      } else {
        long delta = timestampUs - lastTimestamp;
        // The slot is sampleCount mod 15, so a flag lasts until the sample 15 later lands on the
        // same slot. With a reference gap of 33,333, a later gap of 1,100,000 is off by 1,066,667
        // and gets flagged.
        int windowIndex = (int) (sampleCount % 15);
        if (Math.abs(delta - firstDelta) <= 1_000_000) {
          validCount++;
          sumDelta += delta;
          // If this sample had been an outlier earlier, reclassify it as valid.
          if (outlierFlags[windowIndex]) {
            outlierFlags[windowIndex] = false;
            outlierCount--;
          }
        } else {
          if (!outlierFlags[windowIndex]) {
            outlierFlags[windowIndex] = true;
            outlierCount++;
          }
        }
      }
      sampleCount++;
      lastTimestamp = timestampUs;
    }

    /**
     * Fields not cleared here are reseeded by the next two addSample calls before they are read
     * again.
     */
    public void reset() {
      sampleCount = 0;
      sumDelta = 0;
      validCount = 0;
      outlierCount = 0;
      Arrays.fill(outlierFlags, false);
    }
  }
