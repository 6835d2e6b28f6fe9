package app.ads2;

import com.example.ebook.ads.AppOpenAdManager;

/** Runs a deferred action, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Chosen once at construction; each instance always runs the same branch.
     */
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 is posted one second after an app open ad closes, letting interstitials
                // load and show again.
                AppOpenAdManager.isLoading = false;
                return;
            // Other kinds have nothing to run.
            default:
                return;
        }
    }

    public DispatchRunnable(int i2) {
        this.kind = i2;
    }
}
