/*
 * Sends a back press through the host activity's OnBackPressedDispatcher, so enabled callbacks get
 * the first chance to handle it.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.RecentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentRefreshAction extends Lambda implements Function0 {
    public final RecentFragment fragment;

    public RecentRefreshAction(RecentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
