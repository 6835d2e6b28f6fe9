package app.ui.actions;

import com.example.ebook.views.fragments.AllFilesFragment;

/**
 * Single-method hook that receives the AllFilesFragment instance to populate.
 */
public interface AllFilesFragmentInjector {
    void inject(AllFilesFragment allFilesFragment);
}
