/*
 * Single-method callback that receives a FeatureFragment through onFeatureSelected.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.FeatureFragment;

public interface FeatureFragmentCallback {
    void onFeatureSelected(FeatureFragment fragment);
}
