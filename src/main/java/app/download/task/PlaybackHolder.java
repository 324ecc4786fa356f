/*
 * Keeps either media-item settings or frame-release wiring in untyped fields, and which types
 * those fields hold depends on the constructor. The no-argument constructor stores builder
 * defaults that buildMediaItem casts back to assemble a MediaEntry. The FrameReleaseController
 * constructor instead stores the controller, the time source and a FrameRenderer, which
 * updatePosition uses. Calling a method on an instance built by the other constructor fails with
 * ClassCastException at its casts.
 */
package app.download.task;

import android.net.Uri;

import clipping.ClippingBuilder;

import collect.ImmutableSeq;
import collect.TelegramPrompt;

import events.WebViewWrapper;

import media.ClippingSettings;
import media.DrmSettings;
import media.EntryMetadata;
import media.LiveSettings;
import media.LocalSettings;
import media.MediaEntry;
import media.RequestInfo;
import androidx.media3.common.Format;

import mediaconfig.LiveSettingsBuilder;

import processing.ProcessorFactory;

import source.DrmConfigBuilder;

import androidx.media3.common.util.Assertions;
import util.TimeSource;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class PlaybackHolder {
    public final Object clipping;
    public Object drmConfiguration;
    public final Object streamKeys;
    public final Object listener;
    public final Object liveConfiguration;
    public Object requestMetadata;
    public long startPositionUs;
    public Object uri;
    public Object mimeType;

    public PlaybackHolder(FrameReleaseController controller, TimeSource timeSource) {
        this.uri = controller;
        // The controller's clock is set to the time source before the FrameRenderer is built
        // around the controller.
        controller.clock = timeSource;
        mimeType = timeSource;
        clipping = new FrameRenderer(new WebViewWrapper(this), controller);
        drmConfiguration = new ArrayDeque<>();
        Format.Builder formatBuilder = new Format.Builder();
        streamKeys = formatBuilder.build();
        // Unset time.
        startPositionUs = -9223372036854775807L;
        listener = NoOpListener.EMPTY;
        liveConfiguration = new ProcessorFactory(1);
        requestMetadata = new NoOpVideoRendererListener();
    }

    public MediaEntry buildMediaItem() {
        DrmConfigBuilder drm = (DrmConfigBuilder) this.drmConfiguration;
        // A license URI without a DRM scheme UUID fails here with IllegalStateException, before
        // anything is built.
        Assertions.checkState((Uri) drm.licenseUri == null || (UUID) drm.scheme != null);
        Uri uri = (Uri) this.uri;
        LocalSettings localSettings;
        // Local settings exist only when a uri is set, and DRM settings within them only when a
        // scheme UUID is set. Without a uri the entry carries null local settings.
        if (uri != null) {
            String mimeType = (String) this.mimeType;
            DrmConfigBuilder drmBuilder = (DrmConfigBuilder) this.drmConfiguration;
            DrmSettings drmSettings = (UUID) drmBuilder.scheme != null ? new DrmSettings(drmBuilder) : null;
            ImmutableSeq subtitles = (ImmutableSeq) this.listener;
            long startPositionUs = this.startPositionUs;
            List streamKeys = (List) this.streamKeys;
            localSettings = new LocalSettings(uri, mimeType, drmSettings, streamKeys, subtitles, startPositionUs);
        } else {
            localSettings = null;
        }
        ClippingBuilder clipping = (ClippingBuilder) this.clipping;
        ClippingSettings clippingSettings = new ClippingSettings(clipping);
        LiveSettingsBuilder liveBuilder = (LiveSettingsBuilder) this.liveConfiguration;
        LiveSettings liveSettings = new LiveSettings(liveBuilder);
        EntryMetadata metadata = EntryMetadata.EMPTY;
        RequestInfo requestInfo = (RequestInfo) this.requestMetadata;
        // The entry gets an empty id and EntryMetadata.EMPTY, whatever the holder contains.
        return new MediaEntry("", clippingSettings, localSettings, liveSettings, metadata, requestInfo);
    }

    public void setDrmSession(DrmSettings drmSettings) {
        // Replaces the DRM builder with one derived from the given settings, and the next
        // buildMediaItem reads it.
        drmConfiguration = drmSettings.buildUpon();
    }

    public void updatePosition(long positionUs, long positionDeltaUs) {
        // Only a changed position is recorded. Its key is one past the renderer's latest input
        // time, or 0 while that time is the unset marker; with latestInputTimeUs 5000 the key is
        // 5001. startPositionUs then takes the new value, so repeating the same position does
        // nothing.
        if (positionUs != this.startPositionUs) {
            FrameRenderer renderer = (FrameRenderer) this.clipping;
            long latestInputTimeUs = renderer.latestInputTimeUs;
            long index = latestInputTimeUs == -9223372036854775807L ? 0L : latestInputTimeUs + 1L;
            Long offset = positionUs;
            renderer.streamOffsets.add(index, offset);
            this.startPositionUs = positionUs;
        }
    }

    /**
     * Builder defaults for a media item: empty stream keys, empty request info and an unset start
     * position.
     */
    public PlaybackHolder() {
        this.clipping = new ClippingBuilder(2);
        this.drmConfiguration = new DrmConfigBuilder();
        this.streamKeys = Collections.EMPTY_LIST;
        this.listener = TelegramPrompt.DEFAULT;
        this.liveConfiguration = new LiveSettingsBuilder();
        this.requestMetadata = RequestInfo.EMPTY;
        this.startPositionUs = -9223372036854775807L;
    }
}
