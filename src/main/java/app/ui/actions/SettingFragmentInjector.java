/*
 * Injection hook that receives a SettingFragment whose dependencies are to be supplied.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SettingFragment;

public interface SettingFragmentInjector {
    void inject(SettingFragment setting);
}
