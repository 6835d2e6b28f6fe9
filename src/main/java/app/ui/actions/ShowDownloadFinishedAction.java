package app.ui.actions;

import com.example.ebook.views.fragments.DownloadFragment;

public final class ShowDownloadFinishedAction extends aj.k_2 implements zi.a_2 {
    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        DownloadFragment downloadFragment = this.fragment;
        // The true value is written before the layout is rebuilt, so setupLayoutManager reads the
        // new setting.
        androidx.activity.result.d_2.i(downloadFragment.getBookViewModel().preferences, "setDownload", 0, "Finished", true);
        downloadFragment.setupLayoutManager();
        return oi.n_2.a;
    }

    public ShowDownloadFinishedAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
