/*
 * Receives a SearchFileFragment instance through a single callback method.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SearchFileFragment;

public interface SearchFileCallback {
    void onSearchFileFragmentReady(SearchFileFragment fragment);
}
