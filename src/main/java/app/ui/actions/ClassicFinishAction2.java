/*
 * Invoked as a no-argument function, it stores "Finished" as false in the "setClassic" preferences
 * and then asks the fragment to update its layout mode. Because apply changes the in-memory
 * preferences at once, anything read afterwards already sees false.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.ClassicFragment;

public final class ClassicFinishAction2 extends Lambda implements Function0 {
    public final ClassicFragment fragment;

    @Override
    public final Object invoke() {
        ClassicFragment classicFragment = fragment;
        classicFragment.getBookViewModel().context.getSharedPreferences("setClassic", 0).edit().putBoolean("Finished", false).apply();
        classicFragment.updateLayoutMode();
        return Unit.INSTANCE;
    }

    public ClassicFinishAction2(ClassicFragment classicFragment) {
        super(0);
        this.fragment = classicFragment;
    }
}
