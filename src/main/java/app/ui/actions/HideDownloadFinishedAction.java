/*
 * Stores false under the "Finished" key of the "setDownload" preferences, then has the
 * DownloadFragment set up its layout manager again.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.DownloadFragment;

public final class HideDownloadFinishedAction extends Lambda implements Function0 {
    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        DownloadFragment downloadFragment = this.fragment;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // any read of Finished after this line already sees false.
        downloadFragment.getBookViewModel().context.getSharedPreferences("setDownload", 0).edit().putBoolean("Finished", false).apply();
        downloadFragment.setupLayoutManager();
        return Unit.INSTANCE;
    }

    public HideDownloadFinishedAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
