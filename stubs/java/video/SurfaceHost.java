// Declaration only: media3's SphericalGLSurfaceView with its private fields, named by library code merged into app.download.task.TaskRunnable kind 1.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SurfaceHost {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public CopyOnWriteArrayList listeners;
}
