package androidx.media3.decoder.ffmpeg;

import audio.AudioEventDispatcher;

// Declaration only: the ffmpeg extension's FfmpegAudioRenderer (DecoderAudioRenderer fields; the extension is not served), named by library code merged into TaggedDelegate.
public abstract class c_2 {
    public AudioEventDispatcher L;
    public boolean c0;
    public boolean i0;
}
