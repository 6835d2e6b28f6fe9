package app.ui.actions;

import android.content.Context;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubViewerInjectListener implements d.b_2 {
    public final HiltBaseActivity owner;

    public EpubViewerInjectListener(HiltBaseActivity hiltBaseActivity) {
        this.owner = hiltBaseActivity;
    }

    @Override // d.b_2
    public final void a(Context context) {
        HiltBaseActivity activity = this.owner;
        // The flag makes injection run once, even if the context becomes available again.
        if (activity.injected) {
            return;
        }
        // Set before injecting; the cast requires the owner to be an EpubViewer.
        activity.injected = true;
        ((EpubViewerGeneratedInjector) activity.d()).injectEpubViewer((EpubViewer) activity);
    }
}
