/*
 * Builds a feedback email from the FeedBackFragment's form and opens a chooser for a SENDTO mailto
 * intent. The body lists device info, the text of each checked chip, any typed feedback and a
 * timestamp, and the subject and body are URL-encoded into the URI. If no chip is checked and the
 * text field is empty, it shows a toast and sends nothing.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.example.ebook.views.fragments.FeedBackFragment;
import com.google.android.material.chip.Chip;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendFeedbackAction extends Lambda implements Function0 {

    public final FeedBackFragment fragment;

    @Override
    public final Object invoke() {
        List<Integer> checkedIds = this.fragment.getBinding().chipGroup.getCheckedChipIds();
        Intrinsics.checkNotNullExpressionValue(checkedIds, "binding.chipGroup.checkedChipIds");
        FeedBackFragment this$0 = this.fragment;
        // Starts true and is recomputed below from the text field, so checked chips alone are
        // enough to send.
        boolean hasFeedback = true;
        if (this$0.getBinding().chipGroup.getCheckedChipIds().size() > 0) {
            ;
        } else {
            CharSequence text = this$0.getBinding().feedbackTv.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.feedbackTv.text");
            // Reached only when no chip is checked; empty text then means there is nothing to
            // send.
            if (text.length() == 0) {
                hasFeedback = false;
            }
            if (!hasFeedback) {
                Toast.makeText(this$0.requireContext(), this$0.getString(com.norronex.reader.pdf.book.ebookreader.R.string.please_fill_above_fields), 0).show();
                return Unit.INSTANCE;
            }
        }

        Calendar c = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(c, "getInstance()");
        String myformat = "dd-MMMM-yyyy HH:mm:ss";
        // SimpleDateFormat uses the default locale and time zone, so MMMM gives the full month
        // name in the device language.
        String formattedDate = new SimpleDateFormat(myformat).format(c.getTime());
        Intrinsics.checkNotNullExpressionValue(formattedDate, "sdf.format(c.time)");

        StringBuilder sb = new StringBuilder();
        StringBuilder deviceSb = new StringBuilder();
        deviceSb.append("");
        deviceSb.append("Device Info:\n\nDevice:");
        deviceSb.append(Build.DEVICE);
        deviceSb.append("\nModel:");
        deviceSb.append(Build.MODEL);
        deviceSb.append("\nbrand:");
        deviceSb.append(Build.BRAND);
        deviceSb.append("\nmanufacturer :");
        deviceSb.append(Build.MANUFACTURER);
        sb.append(deviceSb.toString());
        sb.append("\n\nIssues marked by User:\n");
        // body now holds the device block followed by the issues heading; each checked chip then
        // appends a "-" line.
        String body = sb.toString();

        for (Object next : checkedIds) {
            // Each checked id is looked up in the chip group; the cast assumes every one belongs
            // to a Chip.
            int intValue = ((Number) next).intValue();
            StringBuilder issueSb = new StringBuilder();
            issueSb.append(body);
            issueSb.append("\n-");
            issueSb.append((Object) ((Chip) this$0.getBinding().chipGroup.findViewById(intValue)).getText());
            body = issueSb.toString();
        }

        CharSequence feedbackText = this$0.getBinding().feedbackTv.getText();
        Intrinsics.checkNotNullExpressionValue(feedbackText, "binding.feedbackTv.text");
        // Recomputed from the text, so feedback with only chips leaves out the user-text section.
        if (feedbackText.length() <= 0) {
            hasFeedback = false;
        }

        String textToSend = body;

        if (hasFeedback) {
            StringBuilder feedbackSb = new StringBuilder();
            feedbackSb.append(body);
            feedbackSb.append("\n\nUser Text feedback:\n\n");
            feedbackSb.append((Object) this$0.getBinding().feedbackTv.getText());
            textToSend = feedbackSb.toString();
        }

        // The timestamp goes last, after a blank line and a space.
        String separator = "\n\n ";
        String message = "EBook Feedback";
        StringBuilder responseSb = new StringBuilder();
        responseSb.append(textToSend);
        responseSb.append(separator);
        responseSb.append(formattedDate);
        String responseText = responseSb.toString();
        Log.d("responseText", "sendFeedback: " + responseText);

        // Uri.encode escapes spaces, newlines and '&', so the subject and body cannot break the
        // query string.
        String mailto = "mailto:support@mail.example?subject=" + Uri.encode(message) + "&body=" + Uri.encode(responseText);
        StringBuilder mailtoSb = new StringBuilder();
        mailtoSb.append("");
        mailtoSb.append(mailto);
        String emailIntent = mailtoSb.toString();

        // SENDTO with a mailto URI offers only apps that handle mailto; any exception from
        // starting the chooser is only logged.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(emailIntent));
        try {
            this$0.startActivity(Intent.createChooser(intent, "Send email"));
        } catch (Exception e) {
            Log.i("info", String.valueOf(e));
        }

        return Unit.INSTANCE;
    }

    public SendFeedbackAction(FeedBackFragment feedBackFragment) {
        super(0);
        this.fragment = feedBackFragment;
    }
}
