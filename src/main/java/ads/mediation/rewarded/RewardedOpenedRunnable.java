/*
 * Forwards a rewarded-video open for one instance id. It casts the EventBus2 singleton's listener
 * to a_2 and calls onRewardedVideoAdOpened on the object held by a_2's reference d. It then logs
 * the callback through EventBus2.
 */
package ads.mediation.rewarded;

import java.lang.ref.Reference;

public final class RewardedOpenedRunnable implements Runnable {

    public final EventBus2 adapter = EventBus2.INSTANCE;
    public final String instanceId;

    public RewardedOpenedRunnable(String str) {
        this.instanceId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ne.RewardedVideoListener listener = this.adapter.listener;
        String instanceId = this.instanceId;
        com.google.ads.mediation.ironsource.a_2 ironSourceAdapter = (com.google.ads.mediation.ironsource.a_2) listener;
        Reference listenerRef = ironSourceAdapter.d;
        // A null d or cleared target skips delivery, though the log line below still runs.
        if (listenerRef != null && listenerRef.get() != null) {
            ironSourceAdapter.d.get().onRewardedVideoAdOpened(instanceId);
        }
        EventBus2.logCallback(this.adapter,
                android.support.v4.media.c_2.j("onRewardedVideoAdOpened() instanceId=").append(this.instanceId).toString());
    }
}
