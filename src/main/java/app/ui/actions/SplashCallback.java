/*
 * Callback that receives the SplashFragment once it is ready.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SplashFragment;

public interface SplashCallback {
    void onSplashReady(SplashFragment splash);
}
