/*
 * Declares one callback that receives the LanguageFragment where a language was chosen.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.LanguageFragment;

public interface LanguageFragmentCallback {
    void onLanguageChosen(LanguageFragment fragment);
}
