/*
 * Callback contract that hands a ShowCoverFragment instance to an implementer through bindCover.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.ShowCoverFragment;

public interface CoverCallback {
    void bindCover(ShowCoverFragment showCoverFragment);
}
