package audio;

// Declaration only: media3's AudioSink.Listener (as the ffmpeg DecoderAudioRenderer uses it, decompiled names), named by library code merged into TaggedDelegate.
public interface SinkListener {
    void onPositionAdvancing(long positionUs);

    void onSinkError(Exception exception);

    void onSkipSilenceChanged(boolean enabled);

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs);

    void onTrackInitialized(TrackConfig trackConfig);

    void onTrackReleased(TrackConfig trackConfig);

    void onCapabilitiesChanged();

    void onBufferFull();

    void onSinkReset();

    void onBufferEmptying();

    void onSinkReady();
}
