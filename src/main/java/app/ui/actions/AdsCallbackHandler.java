package app.ui.actions;

import android.util.Log;

import com.example.ebook.views.fragments.PdfReader;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the in-app review flow: it logs the failure.
 */
public final class AdsCallbackHandler implements OnFailureListener {

    /**
     * The int argument is ignored, so every instance behaves the same.
     */
    public AdsCallbackHandler(int n) {
    }

    @Override
    public final void onFailure(Exception exc) {
        int state = PdfReader.readerState;
        // The failure is only logged under "MyRatingTag" and is not rethrown.
        Log.i("MyRatingTag", "showInAppRating: ", exc);
    }
}
