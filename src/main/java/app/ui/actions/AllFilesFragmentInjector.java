package app.ui.actions;

import com.example.ebook.views.fragments.AllFilesFragment;

/**
 * Implemented by the generated component. inject performs member injection for AllFilesFragment.
 */
public interface AllFilesFragmentInjector {
    void inject(AllFilesFragment allFilesFragment);
}
