/*
 * Callback with one method that receives a RecentFragment.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.RecentFragment;

public interface RecentFragmentCallback {
    void attachToFragment(RecentFragment fragment);
}
