package app.ui.actions;

import com.example.ebook.views.fragments.PremiumFragment;

/**
 * Implemented by the generated component. PremiumFragmentBase calls it at most once per fragment
 * instance.
 */
public interface PremiumFragmentInjector {
    void injectPremiumFragment(PremiumFragment fragment);
}
