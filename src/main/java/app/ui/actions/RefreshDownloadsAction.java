package app.ui.actions;

import com.example.ebook.views.fragments.DownloadFragment;

public final class RefreshDownloadsAction extends aj.k_2 implements zi.a_2 {
    public final DownloadFragment fragment;

    public RefreshDownloadsAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }

    @Override // zi.a_2
    public final Object invoke() {
        // A fresh DownloadShareCoroutine is built on every call, given this fragment and a null
        // continuation.
        i6.d_2.h(d0.a_2.a(pl.k0_2.b), null, new DownloadShareCoroutine(this.fragment, null), 3);
        return oi.n_2.a;
    }
}
