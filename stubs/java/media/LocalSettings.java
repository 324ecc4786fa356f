// Declaration only: media3's MediaItem.LocalConfiguration (private constructor), named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package media;

import android.net.Uri;

import collect.ImmutableSeq;

import java.util.List;

public class LocalSettings {
    public LocalSettings(Uri uri, String mimeType, DrmSettings drm, List streamKeys, ImmutableSeq subtitles, long imageDurationMs) {
    }
}
