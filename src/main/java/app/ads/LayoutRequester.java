package app.ads;

/**
 * Makes the wrapped banner layout request a new layout each time this Runnable runs.
 */
public final class LayoutRequester implements Runnable {
    public final BannerLayout view;

    public LayoutRequester(BannerLayout view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.requestLayout();
    }
}
