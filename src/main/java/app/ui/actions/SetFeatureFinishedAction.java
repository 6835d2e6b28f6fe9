/*
 * Records a true Finished flag in the setFeature preferences, then asks FeatureFragment to update
 * its layout.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.FeatureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetFeatureFinishedAction extends Lambda<Object> implements Function0<Object> {
    public final FeatureFragment fragment;

    public SetFeatureFinishedAction(FeatureFragment featureFragment) {
        super(0);
        this.fragment = featureFragment;
    }

    @Override
    public final Object invoke() {
        // apply writes to disk asynchronously, but the in-memory preferences already hold true
        // when updateLayout runs next.
        this.fragment.getBookViewModel().context.getSharedPreferences("setFeature", 0).edit().putBoolean("Finished", true).apply();
        this.fragment.updateLayout();
        return Unit.INSTANCE;
    }
}
