/*
 * Serves two listener roles for a PlaybackEventCollector held as owner. As a flags listener it
 * looks up the collector's event context for each flagged track index, then signals onEvents to
 * the listener. As a plain callback it reports a track selection event. owner must be a
 * PlaybackEventCollector and the listener argument a PlaybackEventListener, or the casts throw
 * ClassCastException.
 */
package app.media.events;

import android.util.SparseArray;

import listeners.CallbackHolder;
import listeners.FlagSet;

public final class TrackSelectionDispatcher implements CallbackHolder.FlagsListener, CallbackHolder.Callback {
    public final Object owner;
    public final Object trackSelector;

    @Override
    public void dispatchTrackSelection(Object type, FlagSet trackSelections) {
        PlaybackEventCollector segmentDownloadManager = (PlaybackEventCollector) owner;
        PlaybackEventListener analyticsCollector = (PlaybackEventListener) type;
        SparseArray<PlaybackEventListener.EventContext> trackIndexToDownloadState = segmentDownloadManager.eventContexts;
        // Sized to the flag count, with entries added in the order the flags are read.
        SparseArray<PlaybackEventListener.EventContext> trackDownloadStates = new SparseArray<>(trackSelections.size());
        for (int i = 0; i < trackSelections.size(); ++i) {
            int trackIndex = trackSelections.get(i);
            // An index with no stored context gives null, since SparseArray.get returns null for a
            // missing key.
            PlaybackEventListener.EventContext
                    downloadState =
                    trackIndexToDownloadState.get(trackIndex);
            trackDownloadStates.append(trackIndex, downloadState);
        }
        // onEvents is called once per dispatch, after the loop, even when trackSelections is
        // empty.
        analyticsCollector.onEvents();
    }

    @Override
    public void invoke(Object o) {
        ((PlaybackEventListener) o).onTrackSelectionEvent();
    }

    public TrackSelectionDispatcher(Object owner, Object trackSelector) {
        this.owner = owner;
        this.trackSelector = trackSelector;
    }

}
