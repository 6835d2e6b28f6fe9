/*
 * Handles a single seek completion by handing the player's seek-complete callback over to the
 * stored listener, so later completions go there instead of here.
 */
package app.videoplayer;

import android.media.MediaPlayer;

public final class SeekListener implements MediaPlayer.OnSeekCompleteListener {

    public final AdListenerRegistry player;

    public final AdListenerRegistry.Listener listener;

    public SeekListener(AdListenerRegistry player, AdListenerRegistry.Listener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

		this.player.mediaPlayer.setOnSeekCompleteListener(this.listener);
    }
}
