// Declaration only: media3's DrmSessionEventListener (onError = onDrmSessionManagerError), named by library code
// in KeyedRunnable kind 2.
package drm;

import source.PeriodId;

public interface DrmEventListener {
    void onError(int windowIndex, PeriodId mediaPeriodId, Exception error);
}
