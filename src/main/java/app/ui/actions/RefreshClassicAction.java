/*
 * Calls the static ClassicFragment.handleBackPress with the held fragment when invoked, returning
 * Unit so it fits a Function0 callback slot.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.ClassicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshClassicAction extends Lambda implements Function0 {

    public final ClassicFragment fragment;

    @Override
    public final Object invoke() {
        ClassicFragment.handleBackPress(this.fragment);
        return Unit.INSTANCE;
    }

    public RefreshClassicAction(ClassicFragment classicFragment) {
        super(0);
        this.fragment = classicFragment;
    }
}
