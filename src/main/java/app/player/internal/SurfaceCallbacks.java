/*
 * Forwards surface lifecycle callbacks from a TextureView and a SurfaceHolder to the owning
 * player. Each callback sets or clears the player's video surface and reports the surface size. It
 * also serves as the player's video and audio listener, which other code reaches through its owner
 * field.
 */
package app.player.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import audio.AudioListener;
import video.VideoListener;

public final class SurfaceCallbacks implements VideoListener, AudioListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final PlayerImpl owner;

    public SurfaceCallbacks(PlayerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // A new Surface wraps the texture and is kept as the player's owned surface after being
        // set.
        PlayerImpl owner = this.owner;
        owner.getClass();
        Surface surface = new Surface(surfaceTexture);
        PlayerImpl owner2 = owner;
        owner2.setVideoSurface(surface);
        owner2.ownedSurface = surface;
        owner2.maybeNotifySurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlayerImpl owner = this.owner;
        PlayerImpl owner2 = owner;
        // The surface is cleared before the size is reported as 0 by 0. Returning true tells
        // TextureView it may release the texture.
        owner2.setVideoSurface(null);
        owner.maybeNotifySurfaceSizeChanged(0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        PlayerImpl owner = this.owner;
        PlayerImpl owner2 = owner;
        owner2.maybeNotifySurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        PlayerImpl owner = this.owner;
        PlayerImpl owner2 = owner;
        // Only the width and height are passed; the pixel format is ignored.
        owner2.maybeNotifySurfaceSizeChanged(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        PlayerImpl owner = this.owner;
        PlayerImpl player = owner;
        // The holder's surface is used only while the holder is the active output.
        if (player.surfaceHolderActive) {
            player.setVideoSurface(surfaceHolder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        PlayerImpl owner = this.owner;
        PlayerImpl owner2 = owner;
        if (owner2.surfaceHolderActive) {
            owner2.setVideoSurface(null);
        }
        // The size drops to 0 by 0 even when the holder is not active.
        owner.maybeNotifySurfaceSizeChanged(0, 0);
    }
}
