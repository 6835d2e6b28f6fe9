/*
 * Single-method callback that receives an OnBoardingFragment.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.OnBoardingFragment;

public interface OnBoardingCallback {
    void accept(OnBoardingFragment onBoardingFragment);
}
