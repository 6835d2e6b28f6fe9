/*
 * Single-method callback that is handed a BottomNavigationFragment through accept.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.BottomNavigationFragment;

public interface BottomNavigationCallback {
    void accept(BottomNavigationFragment bottomNavigationFragment);
}
