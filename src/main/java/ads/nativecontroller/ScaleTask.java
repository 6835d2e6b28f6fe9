/*
 * Runnable that checks its VideoAd is non-null, then passes a ResetTask carrying the same scale to
 * that controller's post method.
 */
package ads.nativecontroller;

public final class ScaleTask implements Runnable {
    public final float scale;
    public final VideoAd controller;

    public ScaleTask(final VideoAd controller, final float scale) {
        this.controller = controller;
        this.scale = scale;
    }

    @Override
    public final void run() {
        controller.getClass();
        controller.post(new ResetTask(controller, scale));
    }
}
