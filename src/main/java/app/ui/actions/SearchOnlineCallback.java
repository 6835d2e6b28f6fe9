/*
 * Callback that receives the SearchOnlineFragment once it is ready.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SearchOnlineFragment;

public interface SearchOnlineCallback {
    void onSearchReady(SearchOnlineFragment fragment);
}
