// Declaration only: media3's DrmSessionEventListener.EventDispatcher (windowIndex, mediaPeriodId), named by
// library code in KeyedRunnable kind 2.
package drm;

import source.PeriodId;

public abstract class DrmEvent {
    public int index;
    public PeriodId periodId;
}
