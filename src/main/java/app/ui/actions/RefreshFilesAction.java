/*
 * Clears the Finished flag in the setFile preferences, then has the AllFilesFragment set up its
 * layout manager again.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.AllFilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshFilesAction extends Lambda implements Function0 {

    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        // Mode 0 is MODE_PRIVATE; apply updates memory at once and writes to disk later.
        this.fragment.requireContext().getSharedPreferences("setFile", 0).edit().putBoolean("Finished", false).apply();
        this.fragment.setupLayoutManager();
        return Unit.INSTANCE;
    }

    public RefreshFilesAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }
}
