package audio;

// Declaration only: media3's AudioSink.Listener (as MediaCodecAudioRenderer uses it), named by library code merged into AdapterHost.
public interface AudioSinkListener {
    void onSkipSilenceEnabledChanged(boolean enabled);

    void onPositionAdvancing(long playoutStartSystemTimeMs);

    void onPositionDiscontinuity();

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onOffloadBufferEmptying();

    void onOffloadBufferFull();

    void onAudioSinkError(Exception error);

    void onAudioCapabilitiesChanged();

    void onAudioTrackInitialized(AudioTrackConfig config);

    void onAudioTrackReleased(AudioTrackConfig config);

    void onSilenceSkipped();
}
