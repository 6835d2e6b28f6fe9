/*
 * Opens the fav_dailog layout through the fragment's showDialog, then dismisses the fragment's
 * popUp window.
 */
package app.ui.actions;

import android.widget.PopupWindow;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouritePopupDismissAction extends Lambda implements Function0 {
    public final FavouriteFragment fragment;

    public FavouritePopupDismissAction(FavouriteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.showDialog(R.layout.fav_dailog);
        // popUp is lateinit. If it was never assigned, UninitializedPropertyAccessException is
        // thrown after the dialog has already been shown, so the dialog stays up and no popup is
        // dismissed.
        PopupWindow popUp = this.fragment.popUp;
        if (popUp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popUp");
            throw null;
        }

        popUp.dismiss();
        return Unit.INSTANCE;
    }
}
