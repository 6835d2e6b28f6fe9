/*
 * Scales each pager page by its distance from the center: position 0 gives 1.12 tall by 1.23 wide,
 * and ±1 gives 0.87 by 0.98.
 */
package app.ui.actions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class CardPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float f) {
        float fAbs = (1 - Math.abs(f)) * 0.25f;
        view.setScaleY(0.87f + fAbs);
        view.setScaleX(fAbs + 0.98f);
    }
}
