package app.ui.actions;

import android.content.SharedPreferences;

import com.example.ebook.views.fragments.AllFilesFragment;

public final class MarkFilesFinishedAction extends aj.k_2 implements zi.a_2 {
    public final AllFilesFragment fragment;

    public MarkFilesFinishedAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }

    @Override // zi.a_2
    public final Object invoke() {
        SharedPreferences sharedPreferences = this.fragment.getViewModel().context.getSharedPreferences("setFile", 0);
        // Same file and key that AllFilesSearchNavigator reads; apply updates memory at once, so
        // the next search opens in grid layout.
        sharedPreferences.edit().putBoolean("Finished", true).apply();
        this.fragment.refreshFiles();
        return oi.n_2.a;
    }
}
