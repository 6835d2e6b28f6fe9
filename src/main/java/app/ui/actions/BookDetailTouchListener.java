/*
 * Turns touches on the book detail screen into page steps. The touch point is tested against the
 * fragment's start and end rects, and a hit moves the view pager back or forward one page. The
 * listener returns false, so the touched view still handles the event itself.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailTouchListener implements View.OnTouchListener {
    public final BookDetailFragment owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BookDetailFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Integer x = null;
        Integer valueOf = event != null ? (int) event.getX() : null;
        if (event != null) {
            x = (int) event.getY();
        }
        Rect rect = owner.getStartRect();
        // A null event has no coordinates; checkNotNull throws here, so the listener needs a real
        // MotionEvent.
        Intrinsics.checkNotNull(valueOf);
        int intValue = valueOf.intValue();
        Intrinsics.checkNotNull(x);
        boolean contains = rect.contains(intValue, x.intValue());
        boolean contains2 = owner.getEndRect().contains(valueOf.intValue(), x.intValue());
        // The back step stops at page 0. If the two rects overlap and both hold the point, both
        // steps run, back first.
        if (contains && owner.getBinding().viewPager.getCurrentItem() > 0) {
            owner.getBinding().viewPager.setCurrentItem(owner.getBinding().viewPager.getCurrentItem() - 1);
        }
        if (contains2 && owner.getBinding().viewPager.getCurrentItem() < owner.getPagerAdapter().getItemCount()) {
            owner.getBinding().viewPager.setCurrentItem(owner.getBinding().viewPager.getCurrentItem() + 1);
        }
        return false;
    }

    public BookDetailTouchListener(BookDetailFragment owner) {
        this.owner = owner;
    }
}
