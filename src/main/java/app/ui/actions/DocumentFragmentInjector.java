/*
 * Injection hook that receives a DocumentFragment whose dependencies are to be supplied.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.DocumentFragment;

public interface DocumentFragmentInjector {
    void inject(DocumentFragment documentFragment);
}
