package app.ui.actions;

import com.example.ebook.views.fragments.SettingFragment;

// Continuation state for SettingFragment.clearDbAndPreferences.
@ti.e_2(c = "com.example.ebook.views.fragments.SettingFragment", f = "SettingFragment.kt", l = {199, 201}, m = "clearDbAndPreferences")
public final class ClearDbContinuation extends ti.c_2 {

    public int label;
    public Object result;
    public SettingFragment owner;
    public final SettingFragment fragment;

    public ClearDbContinuation(SettingFragment fragment, ri.d_2<? super ClearDbContinuation> continuation) {
        super((ri.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object d(Object result) {
        // Stores the value from the finished suspension before re-entering the function.
        this.result = result;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters clearDbAndPreferences with this same object, which reads label to pick the
        // step to resume at.
        return SettingFragment.clearDbAndPreferences(fragment,  this);
    }
}
