/*
 * Navigates from the settings fragment straight to the languageFragment destination by id, with no
 * arguments and no NavOptions.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SettingFragment;

/**
 * Holds only the settings fragment whose NavController it uses on each call.
 */
public final class LanguageNavAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        // The current destination is not checked before navigating.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.languageFragment, null, null);
        return Unit.INSTANCE;
    }

    public LanguageNavAction(SettingFragment settingFragment) {
        super(0);
        this.fragment = settingFragment;
    }
}
