/*
 * Clears the fragment's popUpShowing flag whenever its popup window is dismissed, so the fragment
 * no longer counts a popup as open.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.PopupWindow;

import com.example.ebook.views.fragments.RecentFragment;

public final class RecentDismissListener implements PopupWindow.OnDismissListener {

    public final RecentFragment fragment;

    public RecentDismissListener(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        RecentFragment fragment = this.fragment;
        int itemCount = RecentFragment.NONE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reset on every dismiss, whatever closed the popup.
        fragment.popUpShowing = false;
    }
}
