/*
 * Runnable that, when run, only touches its VideoAd, throwing NullPointerException if it is null.
 */
package ads.nativecontroller;

public final class ResetTask implements Runnable {
    public final VideoAd controller;

    public ResetTask(final VideoAd controller, float scale) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.getClass();
    }
}
