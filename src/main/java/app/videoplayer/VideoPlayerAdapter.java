/*
 * Declares a video player plugin with a fixed id and name, returns true from b(), and on a()
 * registers a player factory under "video/player-v2".
 */
package app.videoplayer;

import android.content.Context;

import com.yahoo.ads.h0_2;
import com.yahoo.ads.m_2;

public final class VideoPlayerAdapter extends h0_2 {

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void a() {
        m_2.b("video/player-v2", new AdListenerRegistry.PlayerFactory());
    }

    public VideoPlayerAdapter(Context context) {
        super(context, "com.yahoo.ads.videoplayer", "VideoPlayer");
    }
}
