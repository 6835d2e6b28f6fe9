/*
 * Stores true under "Finished" in the "setFile" preferences, then has the all-files screen rebuild
 * its layout manager.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;

import com.example.ebook.views.fragments.AllFilesFragment;

public final class MarkFilesFinishedAction extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    public MarkFilesFinishedAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }

    @Override // Function0
    public final Object invoke() {
        SharedPreferences sharedPreferences = this.fragment.requireContext().getSharedPreferences("setFile", 0);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Reads made right after, such as by AllFilesSearchNavigator, already see true.
        sharedPreferences.edit().putBoolean("Finished", true).apply();
        this.fragment.setupLayoutManager();
        return Unit.INSTANCE;
    }
}
