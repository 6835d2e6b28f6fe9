package app.ui.actions;

import com.example.ebook.views.fragments.ClassicFragment;

public final class ClassicFinishAction2 extends aj.k_2 implements zi.a_2 {
    public final ClassicFragment fragment;

    @Override
    public final Object invoke() {
        ClassicFragment classicFragment = fragment;
        // The preference is written before updateLayoutMode runs. Keep this order if the layout
        // reads that setting.
        androidx.activity.result.d_2.i(classicFragment.getBookViewModel().preferences, "setClassic", 0, "Finished", false);
        classicFragment.updateLayoutMode();
        return oi.n_2.a;
    }

    public ClassicFinishAction2(ClassicFragment classicFragment) {
        super(0);
        this.fragment = classicFragment;
    }
}
