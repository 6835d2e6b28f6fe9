/*
 * Reports a volume change to the view's media events object when one exists. Any Throwable is
 * caught and logged, so a failure never escapes run.
 */
package ads.vast;

public final class VolumeChangeTask implements Runnable {
    public final VastVideoView view;
    public final float volume;

    public VolumeChangeTask(VastVideoView view, float volume) {
        this.view = view;
        this.volume = volume;
    }

    @Override
    public final void run() {
        if (view.mediaEvents != null) {
            try {
                view.mediaEvents.volumeChange(volume);
                VastVideoView.LOG.a("Fired OMSDK volume change event.");
            } catch (Throwable t) {
                VastVideoView.LOG.d("Error occurred firing OMSDK volume change event.", t);
            }
        }
    }
}
