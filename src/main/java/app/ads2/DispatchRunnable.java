package app.ads2;

import com.example.ebook.ads.AppOpenAdManager;
import com.inmobi.media.id_2;
import com.inmobi.media.l3_2;
import com.inmobi.sdk.InMobiSdk;

/** Runs one of several deferred actions, chosen by {@code kind}. */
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
            case 1:
                id_2.b();
                return;
            case 2:
                l3_2.y();
                return;
            // Any kind other than 0, 1 or 2 lands here, negatives included.
            default:
                InMobiSdk.b();
                return;
        }
    }

    public DispatchRunnable(int i2) {
        this.kind = i2;
    }
}
