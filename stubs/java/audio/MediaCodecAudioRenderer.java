package audio;

import player.BaseRenderer;

// Declaration only: media3's MediaCodecAudioRenderer with the private fields its AudioSink listener reads, named by library code merged into AdapterHost.
public abstract class MediaCodecAudioRenderer extends BaseRenderer {
    public EventDispatcher eventDispatcher;
    public boolean allowPositionDiscontinuity;
    public WakeupListener wakeupListener;
    public boolean hasPendingSkippedSilence;

    // AudioRendererEventListener.EventDispatcher.
    public abstract static class EventDispatcher {
        public Object handler;
    }

    // Renderer.WakeupListener; owner is the player's internal loop.
    public abstract static class WakeupListener {
        public Owner owner;

        public abstract void onWakeup();
    }

    public abstract static class Owner {
        public boolean sleepRequested;
    }
}
