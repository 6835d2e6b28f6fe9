/*
 * Runs dependency injection for its owning activity once that activity's context becomes
 * available.
 */
package app.ui.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubViewerInjectListener implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public EpubViewerInjectListener(HiltBaseActivity hiltBaseActivity) {
        this.owner = hiltBaseActivity;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.owner;
        // The injected flag makes later callbacks return early, so binding happens once per
        // activity instance. The activity must also be an EpubViewer, or the cast fails.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((EpubViewerCallback) activity.generatedComponent()).bindViewer((EpubViewer) activity);
    }
}
