/*
 * Dismisses the EpubViewer's options popup when invoked; a null from getOptionsPopup would make
 * the call throw NullPointerException.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.EpubViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissEpubViewerAction extends Lambda implements Function0 {

    public final EpubViewer viewer;

    @Override
    public final Object invoke() {
        this.viewer.getOptionsPopup().dismiss();
        return Unit.INSTANCE;
    }

    public DismissEpubViewerAction(EpubViewer epubViewer) {
        super(0);
        this.viewer = epubViewer;
    }
}
