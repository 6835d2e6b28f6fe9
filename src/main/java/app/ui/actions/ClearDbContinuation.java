package app.ui.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.example.ebook.views.fragments.SettingFragment;

// Continuation state for SettingFragment.clearData.
@DebugMetadata(c = "com.example.ebook.views.fragments.SettingFragment", f = "SettingFragment.kt", l = {199, 201}, m = "clearDbAndPreferences")
public final class ClearDbContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public SettingFragment owner;
    public final SettingFragment fragment;

    public ClearDbContinuation(SettingFragment fragment, Continuation<? super ClearDbContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value from the finished suspension before re-entering the function.
        this.result = result;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters clearData with this same object, which reads label to pick the
        // step to resume at.
        return SettingFragment.Companion.clearData(fragment,  this);
    }
}
