/*
 * Wraps a target object and an integer type in a Runnable so that an action can be queued and run
 * later. run() casts the target to the class that its type expects, then acts on it. Types 1 to 4
 * pass the target to a static method of the matching class. Type 5 finishes a VastVideoView, type
 * 6 notifies the listeners of an AdListenerRegistry, and any other type casts to Lifecycle.
 */
package ads.dispatch;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;
import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.l8_2;
import com.yahoo.ads.m0_2;

import reward.RewardDispatcher;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import ads.vast.VastVideoView;

import app.videoplayer.AdListenerRegistry;

import ads.nativecontroller.Lifecycle;

/**
 * Runs one of several deferred actions on its target, chosen by type.
 */
public final class DispatchTask implements Runnable {

    /**
     * Picks the branch in run(). It must agree with the runtime class of target, or the cast there
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public DispatchTask(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1:
                a_2.d((a_2) target);
                break;

            case 2:
                e_2.v((e_2) target);
                break;

            case 3:
                j1_2.c((j1_2) target);
                break;

            case 4:
                l8_2.B((l8_2) target);
                break;

            case 5:
                final VastVideoView v = (VastVideoView) target;
                final MediaEvents events = v.mediaEvents;

                // With no media events the OMSDK complete call is skipped. Any Throwable from
                // complete() is logged, so the reward, release and screen steps still run.
                if (events != null) {
                    try {
                        events.complete();
                        VastVideoView.LOGGER.debug("Fired OMSDK complete event.");
                    } catch (Throwable t) {
                        VastVideoView.LOGGER.error(
                                "Error occurred firing OMSDK complete event.", t);
                    }
                }

                // A reward fires only when the view's settings hold one.
                if (v.settings.reward != null) {
                    RewardDispatcher
                            .fire(null, "com.yahoo.ads.reward");
                }
                v.release();
                // Clearing keep-screen-on lets the display turn off once playback has finished.
                v.setKeepScreenOn(false);
                break;

            case 6:
                final AdListenerRegistry registry = (AdListenerRegistry) target;
                // Notify every listener that is still referenced
                Iterator iterator = registry.listeners.iterator();
                while (iterator.hasNext()) {
                    // A null entry is skipped. A cleared weak reference returns null from get(),
                    // so a listener that has been collected is skipped too.
                    Reference reference = (WeakReference) iterator.next();
                    if (reference != null) {
                        m0_2.a_2 listener = (m0_2.a_2) reference.get();
                        if (listener != null) {
                            listener.q(registry);
                        }
                    }
                }
                break;

            default:
                // Only checks the target's type and that it is not null
                ((Lifecycle) target).getClass();
                break;
        }
    }
}
