/*
 * Carries an event type and an extras map for the owner's listener. execute reads the listener
 * through the holder and acts only when the listener is non-null.
 */
package ads.nativead;

import java.util.HashMap;
import java.util.Map;

import tasks.TimedTask;

public final class NativeAdImpressionTask extends TimedTask {

    public final InterstitialCallback.ListenerHolder listenerHolder;
    public final String eventType;
    public final Map extras;

    @Override
    public final void execute() {
        InterstitialCallback.Listener listener = this.listenerHolder.owner.listener;
        if (listener != null) {
            "impression".equals(this.eventType);
            listener.getClass();
        }

    }

    public NativeAdImpressionTask(InterstitialCallback.ListenerHolder nativeAdListenerHolder, String s, String s2, HashMap hashMap) {
        super();
        this.listenerHolder = nativeAdListenerHolder;
        // The event type comes from the second string argument.
        this.eventType = s2;
        this.extras = hashMap;
    }
}
