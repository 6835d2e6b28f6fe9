/*
 * Callback through which a ready ClassicFragment is handed to an implementer.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.ClassicFragment;

public interface ClassicFragmentCallback {
    void onClassicFragmentReady(ClassicFragment fragment);
}
