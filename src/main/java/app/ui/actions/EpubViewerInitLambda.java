package app.ui.actions;

import androidx.appcompat.widget.SwitchCompat;

import com.example.ebook.views.fragments.EpubViewer;

/**
 * Launches EpubSwitchCoroutine for this viewer and switch. The returned job is dropped, so it
 * cannot be cancelled from here.
 */
public final class EpubViewerInitLambda extends aj.k_2 implements zi.a_2 {
    public final EpubViewer viewer;
    public final SwitchCompat compat;

    @Override
    public final Object invoke() {
        i6.d_2.h(d0.a_2.a(pl.k0_2.b), null, new EpubSwitchCoroutine(viewer, compat, null), 3);
        return oi.n_2.a;
    }

    public EpubViewerInitLambda(EpubViewer viewer, SwitchCompat compat) {
        super(0);
        this.viewer = viewer;
        this.compat = compat;
    }
}
