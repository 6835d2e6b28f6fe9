package app.ui.actions;

import com.example.ebook.views.fragments.AllFilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the view model's file state through setFile with "Finished", then reloads the file list.
 */
public final class RefreshFilesAction extends Lambda implements Function0 {

    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        androidx.activity.result.d_2.i(this.fragment.getViewModel().fileState, "setFile", 0, "Finished", false);
        this.fragment.loadFiles();
        return Unit.INSTANCE;
    }

    public RefreshFilesAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }
}
