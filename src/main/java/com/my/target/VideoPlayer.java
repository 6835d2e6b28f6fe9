/*
 * Declares the playback contract that a video player offers, covering loading a Uri, transport
 * controls, volume, state queries and release, along with callbacks that report its progress.
 */
package com.my.target;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface VideoPlayer {

    void loadVideo(@NonNull Context context, @NonNull Uri videoUri);

    void start();

    /**
     * The seek target is named in milliseconds, while the listener reports time in float seconds.
     */
    void seekTo(long millis);

    void pause();

    void resume();

    void destroy();

    void stop();

    boolean isPlaying();

    void replay();

    boolean isMuted();

    void mute();

    void unmute();

    void setVolume(float volume);

    void setListener(@Nullable VideoEventListener listener);

    void setPlayerListener(@Nullable VideoPlayerListener listener);

    long getPosition();

    boolean isCompleted();

    boolean isPaused();

    @Nullable
    Uri getUri();

    void release();

    /**
     * Receives player state changes; setPlayerListener accepts null.
     */
    interface VideoPlayerListener {

        void onError(@NonNull String message);

        void onStart();

        void onCompleted();

        void onPlay();

        void onPause();

        void onResume();

        void onVolumeOn();

        void onVolumeOff();

        void onTimeChanged(float seconds);

        /**
         * Reports both the previous and the new duration.
         */
        void onDurationChanged(float oldDuration, float newDuration);
    }
}
