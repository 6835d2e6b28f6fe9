package app.ui.actions;

import com.example.ebook.views.fragments.AllFilesFragment;

public final class AllFilesFragmentAction extends aj.k_2 implements zi.a_2 {

    public final AllFilesFragment fragment;

    public AllFilesFragmentAction( AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }

    @Override
    public final Object invoke() {
        // Sharing runs in a launched coroutine. invoke returns before it finishes.
        i6.d_2.h(d0.a_2.a(pl.k0_2.b), null  , new AllFilesShareFiles( fragment, null), 3);
        return oi.n_2.a;
    }
}
