// Declaration only: media3's VideoFrameReleaseControl with its private clock field, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package app.download.task;

import util.TimeSource;

public abstract class FrameReleaseController {
    public TimeSource clock;
}
