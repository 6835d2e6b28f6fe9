/*
 * Injects dependencies into its InjectableActivity once a context exists, using the activity's
 * generated component.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.ebook.views.activities.MainActivity;

public final class ContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity host = this.activity;
        // Setting injected before calling inject keeps later context callbacks from injecting
        // twice; the host must be a MainActivity or the cast fails.
        if (!host.injected) {
            host.injected = true;
            ((MainActivityInjector) host.generatedComponent()).inject((MainActivity) host);
        }
    }
}
