/*
 * Single listener type that joins the player, source, bandwidth and DRM listener interfaces and
 * adds callbacks for the audio and video pipelines. These callbacks cover the player becoming
 * ready on a looper, loaded media sources, codec names, decoder enable, initialize and disable
 * with their counters, input format changes, errors, stalls, dropped frames, size changes,
 * first-frame rendering and stream end. Implementers must handle all of them, since none has a
 * default body.
 */
package app.media.events;

import android.os.Looper;

import androidx.annotation.Nullable;

import collection.ReadOnlyList;

import decoder.DecoderReuseResult;
import decoder.DecoderStats;

import drm.DrmEventListener;

import network.BandwidthMonitor;

import player.PlaybackController;
import player.TrackFormat;

import source.MediaItemSource;
import source.SourceEventListener;

public interface MediaEventListener  extends PlaybackController.Listener, SourceEventListener, BandwidthMonitor.Listener, DrmEventListener {

    void onPlayerReady(PlaybackController player, Looper looper);

    /**
     * mediaPeriodId may be null, as annotated.
     */
    void onMediaSourceLoaded(ReadOnlyList mediaSource, @Nullable MediaItemSource.PeriodKey mediaPeriodId);

    void onAudioCodecNamed(String name);

    void onAudioDisabled(DecoderStats decoderCounters);

    void onVideoCodecNamed(String name);

    void onVideoDisabled(DecoderStats decoderCounters);

    /**
     * The reuse evaluation may be null, so implementers must check it before use.
     */
    void onVideoInputFormatChanged(TrackFormat format, @Nullable DecoderReuseResult decoderReuseEvaluation);

    void onAudioSinkError(Exception audioSinkError);

    void onVideoPlaybackStalled(long count);

    void onVideoError(Exception videoCodecError);

    void onVideoFrameRenderedWithSurface(long renderTimeMs, Object surface);

    void onAudioEnabled(DecoderStats decoderCounters);

    void onVideoEnabled(DecoderStats decoderCounters);

    /**
     * Carries the decoder name, the time initialization finished and how long it took, both in
     * milliseconds.
     */
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoFrameDropSummary(int droppedFrames, long droppedFrames1);

    void release();

    void onAudioError(Exception audioCodecError);

    void onAudioInputFormatChanged(TrackFormat format, @Nullable DecoderReuseResult decoderReuseEvaluation);

    /**
     * Width is an int while height and pixel ratio arrive as long values.
     */
    void onVideoSizeChanged(int width, long height , long pixelWidthHeightRatio);

    void onStreamEnded();

}
