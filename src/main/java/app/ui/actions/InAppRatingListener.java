/*
 * Handles the result of an in-app review request from the Play review library. A successful
 * request yields a ReviewInfo, which goes to launchReviewFlow with the EPUB viewer as the host
 * activity; a failed request is only logged. Both collaborators are stored as Object and cast in
 * onComplete, so the constructor must receive an EpubViewer and a ReviewManager.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.example.ebook.views.fragments.EpubViewer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of the in-app review request: a successful request launches the review flow.
 */
public final class InAppRatingListener implements OnCompleteListener<ReviewInfo> {

    /**
     * Cast to EpubViewer in onComplete, and used there as the activity the review flow runs in.
     */
    public final Object viewer;
    /**
     * Cast to ReviewManager; it should be the same manager that issued the request.
     */
    public final Object reviewManager;

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        EpubViewer epubViewer = (EpubViewer) this.viewer;
        ReviewManager manager = (ReviewManager) this.reviewManager;
        int i = EpubViewer.sharedState;
        Intrinsics.checkNotNullParameter(epubViewer, "this$0");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            Object result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            // Completion and failure listeners are attached to the task this call returns, not to
            // the original request.
            Task<Void> launchTask = manager.launchReviewFlow(epubViewer, (ReviewInfo) result);
            Intrinsics.checkNotNullExpressionValue(launchTask, "manager.launchReviewFlow(it, reviewInfo)");
            launchTask.addOnCompleteListener(new androidx.activity.n_2());
            launchTask.addOnFailureListener(new AdsCallbackHandler(0));
            return;
        }
        // On failure the user sees nothing; only an info log entry is written.
        Log.i("MyRatingTag", "showInAppRating: error");
    }

    public InAppRatingListener(Object viewer, Object reviewManager) {
        this.viewer = viewer;
        this.reviewManager = reviewManager;
    }
}
