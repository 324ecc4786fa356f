// Declaration only: media3's SphericalGLSurfaceView with its private fields (surface, surfaceTexture,
// videoSurfaceListeners), named by library code in RunnableTask kind 22.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public abstract class SurfaceController {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public Object listeners;
}
