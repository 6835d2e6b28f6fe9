/*
 * Handles the exit button of a bottom-sheet dialog: it closes the sheet, finishes this activity
 * and every activity below it in the same task, then ends the process.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import com.example.ebook.views.activities.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog sheet;

    public ExitClickListener(BottomSheetDialog bottomSheet, MainActivity mainActivity) {
        this.sheet = bottomSheet;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.sheet;
        Activity mainActivity = this.activity;
        NativeAd ad = MainActivity.exitNativeAd;
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheet");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The sheet is dismissed while its activity still lives, so its window is not leaked when
        // the activity finishes.
        dialog.dismiss();
        mainActivity.finishAffinity();
        System.exit(0);
        // System.exit does not return normally, so this throw only marks that the method never
        // completes.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
