/*
 * Single-method interface that accepts an EpubFragment through injectEpubFragment.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.EpubFragment;

public interface EpubFragmentInjector {
    void injectEpubFragment(EpubFragment fragment);
}
