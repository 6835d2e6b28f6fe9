package app.ui.actions;

import com.example.ebook.views.fragments.DownloadFragment;

public final class HideDownloadFinishedAction extends aj.k_2 implements zi.a_2 {
    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        DownloadFragment downloadFragment = this.fragment;
        // The false value is written before the layout is rebuilt, so setupLayoutManager reads the
        // new setting. This is the counterpart of the show action.
        androidx.activity.result.d_2.i(downloadFragment.getBookViewModel().preferences, "setDownload", 0, "Finished", false);
        downloadFragment.setupLayoutManager();
        return oi.n_2.a;
    }

    public HideDownloadFinishedAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
