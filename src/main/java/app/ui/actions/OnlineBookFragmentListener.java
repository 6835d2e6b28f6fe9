/*
 * Single-method contract that receives an OnlineBookFragment.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.OnlineBookFragment;

public interface OnlineBookFragmentListener {
    void onFragmentAttached(OnlineBookFragment fragment);
}
