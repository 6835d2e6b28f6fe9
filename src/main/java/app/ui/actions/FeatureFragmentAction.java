/*
 * A no-argument callback that calls FeatureFragment.navigateBack with the stored fragment and
 * returns Unit. It holds no state besides that fragment.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.FeatureFragment;

public final class FeatureFragmentAction extends Lambda implements Function0 {
    public final FeatureFragment fragment;

    @Override
    public final Object invoke() {
        FeatureFragment.navigateBack(this.fragment);
        return Unit.INSTANCE;
    }

    public FeatureFragmentAction(FeatureFragment featureFragment) {
        super(0);
        this.fragment = featureFragment;
    }
}
