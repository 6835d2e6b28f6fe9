/*
 * Settings action run as a no-argument Kotlin function: it builds a SEND intent whose text carries
 * the app's name and its Play Store page, then lets the user pick the app that sends it.
 */
package app.ui.actions;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.ebook.views.fragments.SettingFragment;
import com.norronex.reader.pdf.book.ebookreader.R;

/**
 * Shares the app's store link as plain text through the system chooser.
 */
public final class ShareAppAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public ShareAppAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The link ends with the running package name, so it points at whichever build is
        // installed.
        intent.putExtra("android.intent.extra.TEXT", "I've been using " + fragment.getString(R.string.app_name)
                + " to read documents. Check out app at:https://play.google.com/store/apps/details?id="
                + fragment.requireContext().getPackageName());
        // Wrapping the intent in a chooser with no title makes the system offer the list each time
        // instead of a remembered default.
        fragment.startActivity(Intent.createChooser(intent, null));
        return Unit.INSTANCE;
    }
}
