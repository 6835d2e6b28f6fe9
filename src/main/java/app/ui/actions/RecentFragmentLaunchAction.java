package app.ui.actions;

import com.example.ebook.views.fragments.RecentFragment;

public final class RecentFragmentLaunchAction extends aj.k_2 implements zi.a_2 {

    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        // Each invoke() builds a fresh RecentPopUpShareTask for the held fragment. Nothing is
        // reused between calls.
        i6.d_2.h(d0.a_2.a(pl.k0_2.b), null, new RecentPopUpShareTask(fragment, null), 3);
        return oi.n_2.a;
    }

    public RecentFragmentLaunchAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
