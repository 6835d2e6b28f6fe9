/*
 * Timer task for an instance whose load or init has run too long. If the instance is still in
 * state 4 or 2, it moves it to state 3, sends events 1200 and 1212 with an error code and the
 * duration, and calls the RewardedVideoManager listener's onInstanceTimeout. Otherwise it only
 * sends event 1208.
 */
package ads.mediation.rewarded;

import java.util.TimerTask;

public final class InstanceTimeoutTask extends TimerTask {

    public final EventLog instance;

    public InstanceTimeoutTask(EventLog eventLog) {
        this.instance = eventLog;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        boolean failed = true;
        String reason = "Rewarded Video - load instance time out";
        int errorCode = 510;
        int state = this.instance.state;
        if (state == 4 || state == 2) {
            // State 4 gives error 1025 with the load message; state 2 gives 1032 and switches to
            // the init message.
            if (this.instance.state == 4) {
                errorCode = 1025;
            } else {
                errorCode = 1032;
                reason = "Rewarded Video - init instance time out";
            }
            this.instance.setState(3);
        } else {
            failed = false;
        }
        // The reason is logged on both paths, even when no timeout is reported.
        this.instance.log(reason);
        if (failed) {
            this.instance.sendEvent(1200, new Object[][]{new Object[]{"errorCode", errorCode}, new Object[]{"duration", this.instance.getDuration()}}, false);
            this.instance.sendEvent(1212, new Object[][]{new Object[]{"errorCode", errorCode}, new Object[]{"reason", reason}, new Object[]{"duration", this.instance.getDuration()}}, false);
            ((RewardedVideoManager) this.instance.listener).onInstanceTimeout(this.instance);
            return;
        }
        // The timer fired after the instance left states 4 and 2, so the code is fixed at 1025 and
        // ext1 records the state's name.
        this.instance.sendEvent(1208, new Object[][]{new Object[]{"errorCode", 1025}, new Object[]{"duration", this.instance.getDuration()}, new Object[]{"ext1", util.StateNames.nameOf(this.instance.state)}}, false);
    }
}
