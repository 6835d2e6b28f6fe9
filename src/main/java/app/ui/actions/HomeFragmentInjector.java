/*
 * Single-method contract for injecting dependencies into a HomeFragment instance.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.HomeFragment;

public interface HomeFragmentInjector {
    void injectInto(HomeFragment homeFragment);
}
