package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SettingFragment;

public final class LanguageNavAction extends aj.k_2 implements zi.a_2 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        // Navigates by destination id with no arguments or options. Unlike the document actions,
        // it does not check the current destination first.
        fg.b0_2.j(this.fragment).l(R.id.languageFragment, null, null);
        return oi.n_2.a;
    }

    public LanguageNavAction(SettingFragment settingFragment) {
        super(0);
        this.fragment = settingFragment;
    }
}
