/*
 * When run, pushes one volume value to every listener the player still holds through a live weak
 * reference.
 */
package app.videoplayer;

import com.yahoo.ads.m0_2;

import java.lang.ref.WeakReference;

public final class VolumeUpdateTask implements Runnable {

    public final AdListenerRegistry player;

    public final float volume;

    public VolumeUpdateTask(AdListenerRegistry player, float volume) {
        this.player = player;
        this.volume = volume;
    }

    @Override
    public void run() {
        AdListenerRegistry player = this.player;
        float volume = this.volume;
        // Entries may be null or already collected; both are skipped, so one dropped listener does
        // not stop the others from getting the volume.
        for (WeakReference<m0_2.a_2> wr : player.listeners) {
            if (wr != null) {
                m0_2.a_2 l = wr.get();
                if (l != null) {
                    l.m(volume);
                }
            }
        }
    }
}
