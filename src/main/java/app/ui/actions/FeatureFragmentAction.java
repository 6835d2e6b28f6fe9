package app.ui.actions;

import com.example.ebook.views.fragments.FeatureFragment;

public final class FeatureFragmentAction extends aj.k_2 implements zi.a_2 {
    public final FeatureFragment fragment;

    @Override
    public final Object invoke() {
        // Goes back through FeatureFragment's static helper, passing the fragment explicitly.
        FeatureFragment.navigateBack(this.fragment);
        return oi.n_2.a;
    }

    public FeatureFragmentAction(FeatureFragment featureFragment) {
        super(0);
        this.fragment = featureFragment;
    }
}
