/*
 * Callback that shows the settings screen's cache dialog by passing the cache_dailog layout and
 * the fragment to the static SettingFragment.showDialog helper, then returns Unit.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCacheDialogAction extends Lambda implements Function0 {
    public ShowCacheDialogAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        SettingFragment.showDialog(fragment, com.norronex.reader.pdf.book.ebookreader.R.layout.cache_dailog);
        return Unit.INSTANCE;
    }
}
