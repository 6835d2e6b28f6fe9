/*
 * Marks the classic layout as finished in shared preferences, then asks the fragment to refresh
 * its layout mode.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.ClassicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClassicFinishAction extends Lambda implements Function0 {
    public final ClassicFragment fragment;

    @Override
    public final Object invoke() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads of "Finished" in this process see true.
        this.fragment.getBookViewModel().context.getSharedPreferences("setClassic", 0).edit().putBoolean("Finished", true).apply();
        this.fragment.updateLayoutMode();
        return Unit.INSTANCE;
    }

    public ClassicFinishAction(ClassicFragment classicFragment) {
        super(0);
        this.fragment = classicFragment;
    }
}
