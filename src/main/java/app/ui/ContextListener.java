package app.ui;

import android.content.Context;

import com.example.ebook.views.activities.MainActivity;

public final class ContextListener implements d.b_2 {
    public final InjectableActivity activity;

    public ContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void a(Context context) {
        InjectableActivity host = this.activity;
        // The flag is set before inject runs, so injection happens once and later context
        // callbacks skip it.
        if (!host.injected) {
            host.injected = true;
            ((MainActivityInjector) host.d()).inject((MainActivity) host);
        }
    }
}
