/*
 * Settings action run as a no-argument Kotlin function: invoking it asks the settings fragment to
 * show the rate dialog layout, then returns Unit.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.ebook.views.fragments.SettingFragment;
import com.norronex.reader.pdf.book.ebookreader.R;

/**
 * Opens the rate dialog from settings; its buttons are wired by SettingFragment.showDialog.
 */
public final class RateUsAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public RateUsAction(SettingFragment fragment) {
        // Arity zero, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SettingFragment.showDialog(fragment, R.layout.rate_dailog);
        return Unit.INSTANCE;
    }
}
