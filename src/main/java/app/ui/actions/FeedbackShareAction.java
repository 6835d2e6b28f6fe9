/*
 * Builds a feedback message from the chosen issue options, device details and the user's typed
 * text. It sends that message with the fragment's selected images through a multi-attachment send
 * intent. It reads the fragment's selectedIssueIndexes, issueOptions and selectedImages, so these
 * must be filled before the call. Validation comes first: with no issue chosen and no text, it
 * marks an error on the text field and returns without sending anything.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

import java.util.ArrayList;
import java.util.Date;

public final class FeedbackShareAction extends Lambda implements Function0 {

    public final FeedBackScreenShotFragment fragment;

    public FeedbackShareAction(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Despite its name, this flag is true when no issue is selected, and text is then
        // required.
        boolean isIssueSelected = fragment.selectedIssueIndexes.isEmpty();
        if (isIssueSelected) {
            CharSequence feedbackText = fragment.getBinding().explain.getText();
            if (feedbackText.length() == 0) {
                fragment.getBinding().explain.setError("Please add feedback");
                return Unit.INSTANCE;
            }
        }

        int i = 0;
        String str = "Issues: ";

        // Option labels are joined by their position i in the selection: ", " follows every
        // element except the last, and indexes outside issueOptions are skipped. Example:
        // selections [2, 0] with options [A, B, C] give "Issues: C, A".
        for (Object element : fragment.selectedIssueIndexes) {
            int index = i + 1;
            String option = null;
            // i only turns negative after integer overflow, which the Kotlin helper reports by
            // throwing.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int mIndex = ((Number) element).intValue();

            Integer optionCount = null;
            String[] options = fragment.issueOptions;
            if (options != null) {
                optionCount = options.length;
            }

            // optionCount stays null when issueOptions is null, so it is passed to Intrinsics.c before
            // unboxing.
            Intrinsics.checkNotNull(optionCount);
            if (mIndex < optionCount.intValue()) {
                if (mIndex >= 0) {
                    if (i == fragment.selectedIssueIndexes.size() - 1) {
                        StringBuilder builder = new StringBuilder(str);

                        String[] issueOptions = fragment.issueOptions;
                        if (issueOptions != null) {
                            option = issueOptions[mIndex];
                        }

                        str = builder.append(option).toString();
                    } else {

                        StringBuilder builder = new StringBuilder(str);
                        String[] issueOptions = fragment.issueOptions;
                        if (issueOptions != null) {
                            option = issueOptions[mIndex];
                        }

                        str = builder.append(option).append(", ").toString();
                    }
                }
            }
            i = index;
        }
        String dateString = (new Date(System.currentTimeMillis())).toString();

        // Date, manufacturer and model on separate lines, followed by the issue list
        String feedbackString = new StringBuilder()
                .append(dateString).append('\n').append(Build.MANUFACTURER).append('\n')
                .append(Build.MODEL)
                .append('\n').append(str).toString();

        CharSequence userText = fragment.getBinding().explain.getText();
        // Typed text is appended under a USER FEEDBACK heading whenever present, even when issues
        // were also chosen.
        if (userText != null && userText.length() > 0) {
            feedbackString = feedbackString.concat(
                    new StringBuilder().append("").append("\nUSER FEEDBACK \n")
                            .append((Object) fragment.getBinding().explain.getText()).toString());
        }

        Context context = fragment.requireContext();

        ArrayList<Uri> uris = fragment.selectedImages;

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setType("plain/text/images");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Ebook Feedback");
            sendIntent.putExtra(Intent.EXTRA_TEXT, feedbackString);
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Pinning the intent to one package means a device without that app throws when
            // starting the activity. The catch below only logs this, so the user sees no error.
            sendIntent.setPackage("com.google.android.gm");
            context.startActivity(sendIntent);
        } catch (Exception e) {
            String message = "feedBackShare: " + e;
            Log.i("TAG", message);
            message = e.toString();
            System.out.print((Object) message);
        }

        return Unit.INSTANCE;
    }
}
