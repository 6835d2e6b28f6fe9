/*
 * Click listener that routes on a kind code. Kind 0 treats target as an EPUB viewer and returns
 * from it to the main screen; every other kind treats target as a PDF reader and brings its
 * controls back. For the viewer it first enables the review dialog activity, then starts a review
 * request whose result InAppRatingListener handles. It then sets the static reviewRequested flag,
 * starts MainActivity and finishes the viewer.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.EpubViewer;
import com.example.ebook.views.fragments.PdfReader;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Any value other than 0 takes the default branch, so target must be an EpubViewer for 0 and a
     * PdfReader otherwise, or the cast fails.
     */
    public final int kind;
    public final Object target;

    public ViewClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EpubViewer epubViewer = (EpubViewer) this.target;
                int i = EpubViewer.sharedState;
                Intrinsics.checkNotNullParameter(epubViewer, "this$0");
                // Enables the review library's dialog activity component (state 1, enabled) with
                // flag 1, which leaves the app running, before the review request runs.
                epubViewer.getPackageManager().setComponentEnabledSetting(new ComponentName(epubViewer.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1, 1);
                Context applicationContext = epubViewer.getApplicationContext();
                // Falls back to the viewer itself as the context if no application context is
                // returned.
                if (applicationContext == null) {
                    applicationContext = epubViewer;
                }
                ReviewManager manager = ReviewManagerFactory.create(applicationContext);
                Task<ReviewInfo> requestTask = manager.requestReviewFlow();
                Intrinsics.checkNotNullExpressionValue(requestTask, "manager.requestReviewFlow()");
                // The review result arrives later on the listener; the steps below do not wait for
                // it.
                requestTask.addOnCompleteListener(new InAppRatingListener(epubViewer, manager));
                EpubViewer.reviewRequested = true;
                // When the viewer was opened from outside the app, the static flag is reset and
                // tab 1 is posted to the selected-tab LiveData. postValue delivers the value on
                // the main thread after this handler returns.
                if (MainActivity.openedFromExternal) {
                    MainActivity.openedFromExternal = false;
                    epubViewer.getViewModel().getSelectedTab().postValue(1);
                }
                // MainActivity is started from the application context, then the viewer is
                // finished, so it leaves the back stack.
                epubViewer.startActivity(new Intent(epubViewer.getApplication(), MainActivity.class));
                epubViewer.finish();
                break;
            }
            default: {
                PdfReader pdfReader = (PdfReader) this.target;
                int i2 = PdfReader.sharedState;
                Intrinsics.checkNotNullParameter(pdfReader, "this$0");
                // Hides the overlay and shows the bars and controls; 8 is View.GONE and 0 is
                // View.VISIBLE.
                pdfReader.getBinding().overlayView.setVisibility(8);
                pdfReader.getBinding().topBar.setVisibility(0);
                pdfReader.getBinding().bottomBar.setVisibility(0);
                pdfReader.getBinding().controlsView.setVisibility(0);
                break;
            }
        }
    }
}
